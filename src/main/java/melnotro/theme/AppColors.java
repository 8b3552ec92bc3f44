/*
 * Keeps an application palette as Compose snapshot state: one mutableStateOf cell with structural
 * equality for each of 43 colors given as long, for a gradient Brush and for a light flag. The
 * constructor and the long setters wrap colors with Color.i before storing, and the long getters
 * cast back to Color and call w(). A getter read during composition ties the reader to that cell
 * alone, and each setter writes only its own cell. copy builds a separate instance, and
 * copy$default fills each argument flagged in its two bit masks from the receiver's current
 * values.
 */
package melnotro.theme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

/**
 * Holds each theme color in its own MutableState field, so each can be read and replaced on its own. Colors
 * arrive as long, are wrapped with Color.i on the way in, and are read back with w() on the way out.
 * gradientLight (an s1) and isLight (a boxed Boolean) are stored as given.
 */
public final class AppColors {
    /**
     * Fields are declared alphabetically, an order shared by neither the constructor nor copy, so
     * a field's place here says nothing about its argument position or mask bit. Each is public
     * and final: the cell reference is fixed for the instance's life while its value changes
     * through the setters, and any code holding the field can call getValue and setValue on it
     * directly, bypassing the Color.i wrapping the setters apply.
     */
    public final h0 background$delegate;
    public final h0 backgroundLightest25$delegate;
    public final h0 backgroundLightest3$delegate;
    /**
     * borderColor is the 41st argument of both the constructor and copy, the last color whose
     * position the two lists share.
     */
    public final h0 borderColor$delegate;
    public final h0 brand$delegate;
    public final h0 buttonBorderColor$delegate;
    public final h0 buttonBoxBackgroundColor$delegate;
    public final h0 cardBackground$delegate;
    public final h0 contextInfo$delegate;
    public final h0 contextInfoDarker$delegate;
    public final h0 contextPositive$delegate;
    public final h0 contextPrimary$delegate;
    public final h0 contextPrimaryDarker$delegate;
    /**
     * The last long parameter of both the constructor and copy, yet the constructor fills this
     * cell third, among the text colors; position in the parameter list and position of assignment
     * are unrelated.
     */
    public final h0 contextPrimaryLighter$delegate;
    public final h0 contextSecondaryDarker$delegate;
    public final h0 contextSecondaryLighter$delegate;
    public final h0 disabledColor$delegate;
    public final h0 dividerColor$delegate;
    public final h0 focusColor$delegate;
    /**
     * Holds a Brush; getGradientLight casts straight to Brush with no unwrapping step, so any
     * other object stored in this public cell would make that read throw ClassCastException.
     */
    public final h0 gradientLight$delegate;
    public final h0 hoverColor$delegate;
    public final h0 iconColor$delegate;
    /**
     * Holds a boxed Boolean read by isLight and written by setLight; copy$default keeps the
     * receiver's value when mask2 bit 2048 is set.
     */
    public final h0 isLight$delegate;
    public final h0 lightToolbarBackground$delegate;
    public final h0 linkColor$delegate;
    public final h0 marathonProgressBackground$delegate;
    /**
     * Sits 43rd in the constructor, after the brush, but 42nd in copy, before it; copy's body
     * moves it across when it calls the constructor.
     */
    public final h0 navigationBar$delegate;
    public final h0 onBackground$delegate;
    public final h0 pressedColor$delegate;
    /**
     * copy$default keys this cell with mask bit 134217728, bit 27, because it is copy's 28th
     * argument, which is also its place in the constructor; from backgroundLightest25 through
     * borderColor the two orders agree, while they differ in places among the first eleven
     * parameters and in all of the last four.
     */
    public final h0 stakeSplitBarBackground$delegate;
    /**
     * Third constructor argument but second in copy, so its mask bit in copy$default is 2, not 4.
     */
    public final h0 text$delegate;
    public final h0 textOnPrimary$delegate;
    public final h0 textPrimary$delegate;
    public final h0 textPrimaryContrast$delegate;
    public final h0 textPrimaryLighter$delegate;
    public final h0 textSecondaryDark$delegate;
    public final h0 textSecondaryDarker$delegate;
    public final h0 textSecondaryLighter$delegate;
    /**
     * First cell keyed by the second mask in copy$default, at bit 1: the 32 arguments before it in
     * copy's order use every bit of the first mask, ending with iconColor on Integer.MIN_VALUE.
     */
    public final h0 thumbColor$delegate;
    public final h0 toolbarIconsLight$delegate;
    /**
     * These five cells take copy$default's mask bits in copy's order, emergency 8192, critical
     * error 16384, error 32768, info 65536 and marketing 131072, which differs from the order of
     * these declarations.
     */
    public final h0 webMessageCriticalErrorBackground$delegate;
    public final h0 webMessageEmergencyBackground$delegate;
    public final h0 webMessageErrorBackground$delegate;
    public final h0 webMessageInfoBackground$delegate;
    public final h0 webMessageMarketingBackground$delegate;

    /**
     * Takes its 43 color longs in an order of its own: its second and third arguments are
     * textPrimaryContrast and text, while copy's second is text. The brush and the flag come after
     * the colors except navigationBar and contextPrimaryLighter, which follow the brush. Because
     * every color is a long, two values in swapped positions still compile and only show up as
     * wrong colors when read back, so callers must match names to this list exactly.
     */
    public AppColors(long brand, long textPrimaryContrast, long text, long textPrimary, long toolbarIconsLight, long textOnPrimary, long textSecondaryLighter, long textSecondaryDark, long textSecondaryDarker, long background, long lightToolbarBackground, long backgroundLightest25, long backgroundLightest3, long webMessageEmergencyBackground, long webMessageCriticalErrorBackground, long webMessageErrorBackground, long webMessageInfoBackground, long webMessageMarketingBackground, long contextInfo, long contextInfoDarker, long contextPositive, long contextPrimary, long contextPrimaryDarker, long contextSecondaryDarker, long onBackground, long cardBackground, long marathonProgressBackground, long stakeSplitBarBackground, long textPrimaryLighter, long contextSecondaryLighter, long buttonBorderColor, long iconColor, long thumbColor, long buttonBoxBackgroundColor, long linkColor, long dividerColor, long hoverColor, long pressedColor, long disabledColor, long focusColor, long borderColor, Brush gradientLight, long navigationBar, long contextPrimaryLighter, boolean isLight) {
        // Each field gets its own SnapshotStateKt.f call with SnapshotStateKt.structuralEqualityPolicy(). No field reads another, so the assignment
        // order has no effect.
        this.brand$delegate = SnapshotStateKt.mutableStateOf(Color.i(brand), SnapshotStateKt.structuralEqualityPolicy());
        // structuralEqualityPolicy, used for all 45 cells, decides whether a later setValue counts
        // as a change: a value equal to the one already held does not, so readers of that cell are
        // not invalidated.
        this.textPrimaryContrast$delegate = SnapshotStateKt.mutableStateOf(Color.i(textPrimaryContrast), SnapshotStateKt.structuralEqualityPolicy());
        this.contextPrimaryLighter$delegate = SnapshotStateKt.mutableStateOf(Color.i(contextPrimaryLighter), SnapshotStateKt.structuralEqualityPolicy());
        this.text$delegate = SnapshotStateKt.mutableStateOf(Color.i(text), SnapshotStateKt.structuralEqualityPolicy());
        this.textPrimary$delegate = SnapshotStateKt.mutableStateOf(Color.i(textPrimary), SnapshotStateKt.structuralEqualityPolicy());
        this.textOnPrimary$delegate = SnapshotStateKt.mutableStateOf(Color.i(textOnPrimary), SnapshotStateKt.structuralEqualityPolicy());
        this.textSecondaryLighter$delegate = SnapshotStateKt.mutableStateOf(Color.i(textSecondaryLighter), SnapshotStateKt.structuralEqualityPolicy());
        this.textSecondaryDark$delegate = SnapshotStateKt.mutableStateOf(Color.i(textSecondaryDark), SnapshotStateKt.structuralEqualityPolicy());
        this.textSecondaryDarker$delegate = SnapshotStateKt.mutableStateOf(Color.i(textSecondaryDarker), SnapshotStateKt.structuralEqualityPolicy());
        this.toolbarIconsLight$delegate = SnapshotStateKt.mutableStateOf(Color.i(toolbarIconsLight), SnapshotStateKt.structuralEqualityPolicy());
        this.lightToolbarBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(lightToolbarBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.background$delegate = SnapshotStateKt.mutableStateOf(Color.i(background), SnapshotStateKt.structuralEqualityPolicy());
        this.webMessageEmergencyBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(webMessageEmergencyBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.webMessageCriticalErrorBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(webMessageCriticalErrorBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.webMessageErrorBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(webMessageErrorBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.webMessageInfoBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(webMessageInfoBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.webMessageMarketingBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(webMessageMarketingBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.backgroundLightest25$delegate = SnapshotStateKt.mutableStateOf(Color.i(backgroundLightest25), SnapshotStateKt.structuralEqualityPolicy());
        this.backgroundLightest3$delegate = SnapshotStateKt.mutableStateOf(Color.i(backgroundLightest3), SnapshotStateKt.structuralEqualityPolicy());
        this.contextInfo$delegate = SnapshotStateKt.mutableStateOf(Color.i(contextInfo), SnapshotStateKt.structuralEqualityPolicy());
        this.contextInfoDarker$delegate = SnapshotStateKt.mutableStateOf(Color.i(contextInfoDarker), SnapshotStateKt.structuralEqualityPolicy());
        this.contextPositive$delegate = SnapshotStateKt.mutableStateOf(Color.i(contextPositive), SnapshotStateKt.structuralEqualityPolicy());
        this.contextPrimary$delegate = SnapshotStateKt.mutableStateOf(Color.i(contextPrimary), SnapshotStateKt.structuralEqualityPolicy());
        this.contextPrimaryDarker$delegate = SnapshotStateKt.mutableStateOf(Color.i(contextPrimaryDarker), SnapshotStateKt.structuralEqualityPolicy());
        this.contextSecondaryDarker$delegate = SnapshotStateKt.mutableStateOf(Color.i(contextSecondaryDarker), SnapshotStateKt.structuralEqualityPolicy());
        this.onBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(onBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.cardBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(cardBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.marathonProgressBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(marathonProgressBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.textPrimaryLighter$delegate = SnapshotStateKt.mutableStateOf(Color.i(textPrimaryLighter), SnapshotStateKt.structuralEqualityPolicy());
        this.contextSecondaryLighter$delegate = SnapshotStateKt.mutableStateOf(Color.i(contextSecondaryLighter), SnapshotStateKt.structuralEqualityPolicy());
        this.buttonBorderColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(buttonBorderColor), SnapshotStateKt.structuralEqualityPolicy());
        this.iconColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(iconColor), SnapshotStateKt.structuralEqualityPolicy());
        this.linkColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(linkColor), SnapshotStateKt.structuralEqualityPolicy());
        this.dividerColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(dividerColor), SnapshotStateKt.structuralEqualityPolicy());
        this.hoverColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(hoverColor), SnapshotStateKt.structuralEqualityPolicy());
        this.pressedColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(pressedColor), SnapshotStateKt.structuralEqualityPolicy());
        this.thumbColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(thumbColor), SnapshotStateKt.structuralEqualityPolicy());
        this.buttonBoxBackgroundColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(buttonBoxBackgroundColor), SnapshotStateKt.structuralEqualityPolicy());
        this.disabledColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(disabledColor), SnapshotStateKt.structuralEqualityPolicy());
        this.focusColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(focusColor), SnapshotStateKt.structuralEqualityPolicy());
        this.borderColor$delegate = SnapshotStateKt.mutableStateOf(Color.i(borderColor), SnapshotStateKt.structuralEqualityPolicy());
        this.stakeSplitBarBackground$delegate = SnapshotStateKt.mutableStateOf(Color.i(stakeSplitBarBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.navigationBar$delegate = SnapshotStateKt.mutableStateOf(Color.i(navigationBar), SnapshotStateKt.structuralEqualityPolicy());
        // Stored without Color.i, so getGradientLight returns it as passed, with no w() step.
        this.gradientLight$delegate = SnapshotStateKt.mutableStateOf(gradientLight, SnapshotStateKt.structuralEqualityPolicy());
        // Boxed because the cell holds an Object; isLight unboxes it with booleanValue.
        this.isLight$delegate = SnapshotStateKt.mutableStateOf(Boolean.valueOf(isLight), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Forwards the other 45 arguments unchanged and in the same order to the primary constructor
     * and never reads the marker; copy reaches construction through this overload by passing null
     * in that slot.
     */
    public AppColors(long brand, long textPrimaryContrast, long text, long textPrimary, long toolbarIconsLight, long textOnPrimary, long textSecondaryLighter, long textSecondaryDark, long textSecondaryDarker, long background, long lightToolbarBackground, long backgroundLightest25, long backgroundLightest3, long webMessageEmergencyBackground, long webMessageCriticalErrorBackground, long webMessageErrorBackground, long webMessageInfoBackground, long webMessageMarketingBackground, long contextInfo, long contextInfoDarker, long contextPositive, long contextPrimary, long contextPrimaryDarker, long contextSecondaryDarker, long onBackground, long cardBackground, long marathonProgressBackground, long stakeSplitBarBackground, long textPrimaryLighter, long contextSecondaryLighter, long buttonBorderColor, long iconColor, long thumbColor, long buttonBoxBackgroundColor, long linkColor, long dividerColor, long hoverColor, long pressedColor, long disabledColor, long focusColor, long borderColor, Brush gradientLight, long navigationBar, long contextPrimaryLighter, boolean isLight, DefaultConstructorMarker marker) {
        this(brand, textPrimaryContrast, text, textPrimary, toolbarIconsLight, textOnPrimary, textSecondaryLighter, textSecondaryDark, textSecondaryDarker, background, lightToolbarBackground, backgroundLightest25, backgroundLightest3, webMessageEmergencyBackground, webMessageCriticalErrorBackground, webMessageErrorBackground, webMessageInfoBackground, webMessageMarketingBackground, contextInfo, contextInfoDarker, contextPositive, contextPrimary, contextPrimaryDarker, contextSecondaryDarker, onBackground, cardBackground, marathonProgressBackground, stakeSplitBarBackground, textPrimaryLighter, contextSecondaryLighter, buttonBorderColor, iconColor, thumbColor, buttonBoxBackgroundColor, linkColor, dividerColor, hoverColor, pressedColor, disabledColor, focusColor, borderColor, gradientLight, navigationBar, contextPrimaryLighter, isLight);
    }

    // Each set bit in mask/mask2 replaces the matching argument with the current value of colors.
    public static AppColors copy$default(AppColors colors, long brand, long text, long textPrimary, long textOnPrimary, long toolbarIconsLight, long lightToolbarBackground, long textSecondaryLighter, long textSecondaryDark, long textPrimaryContrast, long textSecondaryDarker, long background, long backgroundLightest25, long backgroundLightest3, long webMessageEmergencyBackground, long webMessageCriticalErrorBackground, long webMessageErrorBackground, long webMessageInfoBackground, long webMessageMarketingBackground, long contextInfo, long contextInfoDarker, long contextPositive, long contextPrimary, long contextPrimaryDarker, long contextSecondaryDarker, long onBackground, long cardBackground, long marathonProgressBackground, long stakeSplitBarBackground, long textPrimaryLighter, long contextSecondaryLighter, long buttonBorderColor, long iconColor, long thumbColor, long buttonBoxBackgroundColor, long linkColor, long dividerColor, long hoverColor, long pressedColor, long disabledColor, long focusColor, long borderColor, long navigationBar, Brush gradientLight, boolean isLight, long contextPrimaryLighter, int mask, int mask2, Object unused) {
        // Worked example: mask = 1 | 1024 = 1025 keeps brand and background from colors and takes
        // the other 30 arguments of the first mask's group as passed, while mask2 = 1024 | 2048 =
        // 3072 keeps gradientLight and isLight. The first mask covers copy's first 32 arguments,
        // bits 0 to 31, and the second the remaining 13, bits 0 to 12, for 45 in all. Kept values
        // come from the getters at call time, so colors leave the receiver as unwrapped longs and
        // are wrapped again by the new instance's constructor. With both masks 0 every argument is
        // used as passed.
        return colors.copy(
                (mask & 1) != 0 ? colors.getBrand() : brand,
                (mask & 2) != 0 ? colors.getText() : text,
                (mask & 4) != 0 ? colors.getTextPrimary() : textPrimary,
                (mask & 8) != 0 ? colors.getTextOnPrimary() : textOnPrimary,
                (mask & 16) != 0 ? colors.getToolbarIconsLight() : toolbarIconsLight,
                (mask & 32) != 0 ? colors.getLightToolbarBackground() : lightToolbarBackground,
                (mask & 64) != 0 ? colors.getTextSecondaryLighter() : textSecondaryLighter,
                (mask & 128) != 0 ? colors.getTextSecondaryDark() : textSecondaryDark,
                (mask & 256) != 0 ? colors.getTextPrimaryContrast() : textPrimaryContrast,
                (mask & 512) != 0 ? colors.getTextSecondaryDarker() : textSecondaryDarker,
                (mask & 1024) != 0 ? colors.getBackground() : background,
                (mask & 2048) != 0 ? colors.getBackgroundLightest25() : backgroundLightest25,
                (mask & 4096) != 0 ? colors.getBackgroundLightest3() : backgroundLightest3,
                (mask & 8192) != 0 ? colors.getWebMessageEmergencyBackground() : webMessageEmergencyBackground,
                (mask & 16384) != 0 ? colors.getWebMessageCriticalErrorBackground() : webMessageCriticalErrorBackground,
                (mask & 32768) != 0 ? colors.getWebMessageErrorBackground() : webMessageErrorBackground,
                (mask & 65536) != 0 ? colors.getWebMessageInfoBackground() : webMessageInfoBackground,
                (mask & 131072) != 0 ? colors.getWebMessageMarketingBackground() : webMessageMarketingBackground,
                (mask & 262144) != 0 ? colors.getContextInfo() : contextInfo,
                (mask & 524288) != 0 ? colors.getContextInfoDarker() : contextInfoDarker,
                (mask & 1048576) != 0 ? colors.getContextPositive() : contextPositive,
                (mask & 2097152) != 0 ? colors.getContextPrimary() : contextPrimary,
                (mask & 4194304) != 0 ? colors.getContextPrimaryDarker() : contextPrimaryDarker,
                (mask & 8388608) != 0 ? colors.getContextSecondaryDarker() : contextSecondaryDarker,
                (mask & 16777216) != 0 ? colors.getOnBackground() : onBackground,
                (mask & 33554432) != 0 ? colors.getCardBackground() : cardBackground,
                (mask & 67108864) != 0 ? colors.getMarathonProgressBackground() : marathonProgressBackground,
                (mask & 134217728) != 0 ? colors.getStakeSplitBarBackground() : stakeSplitBarBackground,
                (mask & 268435456) != 0 ? colors.getTextPrimaryLighter() : textPrimaryLighter,
                (mask & 536870912) != 0 ? colors.getContextSecondaryLighter() : contextSecondaryLighter,
                (mask & 1073741824) != 0 ? colors.getButtonBorderColor() : buttonBorderColor,
                (mask & Integer.MIN_VALUE) != 0 ? colors.getIconColor() : iconColor,
                (mask2 & 1) != 0 ? colors.getThumbColor() : thumbColor,
                (mask2 & 2) != 0 ? colors.getButtonBoxBackgroundColor() : buttonBoxBackgroundColor,
                (mask2 & 4) != 0 ? colors.getLinkColor() : linkColor,
                (mask2 & 8) != 0 ? colors.getDividerColor() : dividerColor,
                (mask2 & 16) != 0 ? colors.getHoverColor() : hoverColor,
                (mask2 & 32) != 0 ? colors.getPressedColor() : pressedColor,
                (mask2 & 64) != 0 ? colors.getDisabledColor() : disabledColor,
                (mask2 & 128) != 0 ? colors.getFocusColor() : focusColor,
                (mask2 & 256) != 0 ? colors.getBorderColor() : borderColor,
                (mask2 & 512) != 0 ? colors.getNavigationBar() : navigationBar,
                (mask2 & 1024) != 0 ? colors.getGradientLight() : gradientLight,
                (mask2 & 2048) != 0 ? colors.isLight() : isLight,
                (mask2 & 4096) != 0 ? colors.getContextPrimaryLighter() : contextPrimaryLighter);
    }

    /**
     * Takes values in its own order and hands them to the constructor in the constructor's order.
     * Adding a color therefore means editing this list, the constructor, copy$default and the mask
     * bits together. gradientLight is passed to Intrinsics.checkNotNullParameter with its name before anything is built.
     */
    public final AppColors copy(long brand, long text, long textPrimary, long textOnPrimary, long toolbarIconsLight, long lightToolbarBackground, long textSecondaryLighter, long textSecondaryDark, long textPrimaryContrast, long textSecondaryDarker, long background, long backgroundLightest25, long backgroundLightest3, long webMessageEmergencyBackground, long webMessageCriticalErrorBackground, long webMessageErrorBackground, long webMessageInfoBackground, long webMessageMarketingBackground, long contextInfo, long contextInfoDarker, long contextPositive, long contextPrimary, long contextPrimaryDarker, long contextSecondaryDarker, long onBackground, long cardBackground, long marathonProgressBackground, long stakeSplitBarBackground, long textPrimaryLighter, long contextSecondaryLighter, long buttonBorderColor, long iconColor, long thumbColor, long buttonBoxBackgroundColor, long linkColor, long dividerColor, long hoverColor, long pressedColor, long disabledColor, long focusColor, long borderColor, long navigationBar, Brush gradientLight, boolean isLight, long contextPrimaryLighter) {
        // If the brush is null this call throws and no instance is built; the long and boolean
        // arguments are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(gradientLight, "gradientLight");
        // Reorders copy's arguments into the constructor's sequence: textPrimaryContrast moves
        // from ninth to second, navigationBar moves behind gradientLight, and
        // contextPrimaryLighter moves ahead of isLight. The final null fills the marker slot and
        // selects the forwarding overload.
        return new AppColors(brand, textPrimaryContrast, text, textPrimary, toolbarIconsLight, textOnPrimary, textSecondaryLighter, textSecondaryDark, textSecondaryDarker, background, lightToolbarBackground, backgroundLightest25, backgroundLightest3, webMessageEmergencyBackground, webMessageCriticalErrorBackground, webMessageErrorBackground, webMessageInfoBackground, webMessageMarketingBackground, contextInfo, contextInfoDarker, contextPositive, contextPrimary, contextPrimaryDarker, contextSecondaryDarker, onBackground, cardBackground, marathonProgressBackground, stakeSplitBarBackground, textPrimaryLighter, contextSecondaryLighter, buttonBorderColor, iconColor, thumbColor, buttonBoxBackgroundColor, linkColor, dividerColor, hoverColor, pressedColor, disabledColor, focusColor, borderColor, gradientLight, navigationBar, contextPrimaryLighter, isLight, null);
    }

    /**
     * Within this class every write to a color cell goes through Color.i, which keeps the cast to
     * Color valid for those values; an object of another type stored through the public field from
     * outside would make this getter throw ClassCastException. The result is a primitive long, so
     * a caller holding it keeps that value after a later setBackground.
     */
    public final long getBackground() {
        // Calling getValue during composition or inside another snapshot observer records a read
        // of this cell alone, so only a write to background invalidates that reader.
        return ((Color) this.background$delegate.getValue()).w();
    }

    public final long getBackgroundLightest25() {
        return ((Color) this.backgroundLightest25$delegate.getValue()).w();
    }

    public final long getBackgroundLightest3() {
        return ((Color) this.backgroundLightest3$delegate.getValue()).w();
    }

    public final long getBorderColor() {
        return ((Color) this.borderColor$delegate.getValue()).w();
    }

    /**
     * Read by copy$default when mask bit 1 is set and printed first by toString; like every
     * getter, it returns the value held at the moment of the call, not one captured at
     * construction.
     */
    public final long getBrand() {
        return ((Color) this.brand$delegate.getValue()).w();
    }

    /**
     * Keyed by mask bit 1073741824, bit 30, in copy$default, one slot below iconColor, which takes
     * the sign bit.
     */
    public final long getButtonBorderColor() {
        return ((Color) this.buttonBorderColor$delegate.getValue()).w();
    }

    public final long getButtonBoxBackgroundColor() {
        return ((Color) this.buttonBoxBackgroundColor$delegate.getValue()).w();
    }

    public final long getCardBackground() {
        return ((Color) this.cardBackground$delegate.getValue()).w();
    }

    /**
     * Keyed by mask bit 262144, bit 18: copy's 19th argument, which is also the 19th constructor
     * argument but sits ninth among the alphabetical fields.
     */
    public final long getContextInfo() {
        return ((Color) this.contextInfo$delegate.getValue()).w();
    }

    public final long getContextInfoDarker() {
        return ((Color) this.contextInfoDarker$delegate.getValue()).w();
    }

    public final long getContextPositive() {
        return ((Color) this.contextPositive$delegate.getValue()).w();
    }

    public final long getContextPrimary() {
        return ((Color) this.contextPrimary$delegate.getValue()).w();
    }

    public final long getContextPrimaryDarker() {
        return ((Color) this.contextPrimaryDarker$delegate.getValue()).w();
    }

    /**
     * Tested by copy$default under mask2 bit 4096; as copy's last argument, that is the highest
     * bit either mask uses.
     */
    public final long getContextPrimaryLighter() {
        return ((Color) this.contextPrimaryLighter$delegate.getValue()).w();
    }

    public final long getContextSecondaryDarker() {
        return ((Color) this.contextSecondaryDarker$delegate.getValue()).w();
    }

    public final long getContextSecondaryLighter() {
        return ((Color) this.contextSecondaryLighter$delegate.getValue()).w();
    }

    public final long getDisabledColor() {
        return ((Color) this.disabledColor$delegate.getValue()).w();
    }

    public final long getDividerColor() {
        return ((Color) this.dividerColor$delegate.getValue()).w();
    }

    public final long getFocusColor() {
        return ((Color) this.focusColor$delegate.getValue()).w();
    }

    /**
     * The one getter returning an object rather than a primitive, and the one value copy$default
     * forwards without any unwrapping; copy then checks it for null before building.
     */
    public final Brush getGradientLight() {
        return (Brush) this.gradientLight$delegate.getValue();
    }

    public final long getHoverColor() {
        return ((Color) this.hoverColor$delegate.getValue()).w();
    }

    /**
     * Keyed by Integer.MIN_VALUE, the sign bit and bit 31 of the first mask; with that bit the
     * first mask is full, so copy's later arguments are keyed by mask2.
     */
    public final long getIconColor() {
        return ((Color) this.iconColor$delegate.getValue()).w();
    }

    public final long getLightToolbarBackground() {
        return ((Color) this.lightToolbarBackground$delegate.getValue()).w();
    }

    public final long getLinkColor() {
        return ((Color) this.linkColor$delegate.getValue()).w();
    }

    public final long getMarathonProgressBackground() {
        return ((Color) this.marathonProgressBackground$delegate.getValue()).w();
    }

    /**
     * Keyed by mask2 bit 512 in copy$default, the slot before the brush at 1024, matching copy's
     * order where navigationBar comes just before gradientLight.
     */
    public final long getNavigationBar() {
        return ((Color) this.navigationBar$delegate.getValue()).w();
    }

    public final long getOnBackground() {
        return ((Color) this.onBackground$delegate.getValue()).w();
    }

    public final long getPressedColor() {
        return ((Color) this.pressedColor$delegate.getValue()).w();
    }

    public final long getStakeSplitBarBackground() {
        return ((Color) this.stakeSplitBarBackground$delegate.getValue()).w();
    }

    public final long getText() {
        return ((Color) this.text$delegate.getValue()).w();
    }

    public final long getTextOnPrimary() {
        return ((Color) this.textOnPrimary$delegate.getValue()).w();
    }

    public final long getTextPrimary() {
        return ((Color) this.textPrimary$delegate.getValue()).w();
    }

    /**
     * Second in the constructor but ninth in copy, so copy$default keys it with mask bit 256, bit
     * 8; every mask bit follows copy's order, never the constructor's.
     */
    public final long getTextPrimaryContrast() {
        return ((Color) this.textPrimaryContrast$delegate.getValue()).w();
    }

    public final long getTextPrimaryLighter() {
        return ((Color) this.textPrimaryLighter$delegate.getValue()).w();
    }

    public final long getTextSecondaryDark() {
        return ((Color) this.textSecondaryDark$delegate.getValue()).w();
    }

    public final long getTextSecondaryDarker() {
        return ((Color) this.textSecondaryDarker$delegate.getValue()).w();
    }

    public final long getTextSecondaryLighter() {
        return ((Color) this.textSecondaryLighter$delegate.getValue()).w();
    }

    public final long getThumbColor() {
        return ((Color) this.thumbColor$delegate.getValue()).w();
    }

    public final long getToolbarIconsLight() {
        return ((Color) this.toolbarIconsLight$delegate.getValue()).w();
    }

    public final long getWebMessageCriticalErrorBackground() {
        return ((Color) this.webMessageCriticalErrorBackground$delegate.getValue()).w();
    }

    public final long getWebMessageEmergencyBackground() {
        return ((Color) this.webMessageEmergencyBackground$delegate.getValue()).w();
    }

    public final long getWebMessageErrorBackground() {
        return ((Color) this.webMessageErrorBackground$delegate.getValue()).w();
    }

    public final long getWebMessageInfoBackground() {
        return ((Color) this.webMessageInfoBackground$delegate.getValue()).w();
    }

    public final long getWebMessageMarketingBackground() {
        return ((Color) this.webMessageMarketingBackground$delegate.getValue()).w();
    }

    /**
     * Values written by the constructor or setLight come from Boolean.valueOf, which never returns
     * null, so for those booleanValue always has a receiver.
     */
    public final boolean isLight() {
        return ((Boolean) this.isLight$delegate.getValue()).booleanValue();
    }

    /**
     * Every long setter wraps with Color.i, the same step the constructor uses, so values set either
     * way come back through the same w() path.
     */
    public final void setBackground(long value) {
        // Writes only the background cell, so readers of other colors are not invalidated. A
        // caller changing several colors makes one state write per setter, while copy instead
        // produces a new instance whose cells are separate from this one's.
        this.background$delegate.setValue(Color.i(value));
    }

    public final void setBackgroundLightest25(long value) {
        this.backgroundLightest25$delegate.setValue(Color.i(value));
    }

    public final void setBackgroundLightest3(long value) {
        this.backgroundLightest3$delegate.setValue(Color.i(value));
    }

    public final void setBorderColor(long value) {
        this.borderColor$delegate.setValue(Color.i(value));
    }

    /**
     * Any long is accepted; nothing here checks its range or format before handing it to Color.i.
     */
    public final void setBrand(long value) {
        this.brand$delegate.setValue(Color.i(value));
    }

    public final void setButtonBorderColor(long value) {
        this.buttonBorderColor$delegate.setValue(Color.i(value));
    }

    public final void setButtonBoxBackgroundColor(long value) {
        this.buttonBoxBackgroundColor$delegate.setValue(Color.i(value));
    }

    public final void setCardBackground(long value) {
        this.cardBackground$delegate.setValue(Color.i(value));
    }

    public final void setContextInfo(long value) {
        this.contextInfo$delegate.setValue(Color.i(value));
    }

    public final void setContextInfoDarker(long value) {
        this.contextInfoDarker$delegate.setValue(Color.i(value));
    }

    public final void setContextPositive(long value) {
        this.contextPositive$delegate.setValue(Color.i(value));
    }

    public final void setContextPrimary(long value) {
        this.contextPrimary$delegate.setValue(Color.i(value));
    }

    public final void setContextPrimaryDarker(long value) {
        this.contextPrimaryDarker$delegate.setValue(Color.i(value));
    }

    public final void setContextSecondaryDarker(long value) {
        this.contextSecondaryDarker$delegate.setValue(Color.i(value));
    }

    public final void setContextSecondaryLighter(long value) {
        this.contextSecondaryLighter$delegate.setValue(Color.i(value));
    }

    public final void setDisabledColor(long value) {
        this.disabledColor$delegate.setValue(Color.i(value));
    }

    public final void setDividerColor(long value) {
        this.dividerColor$delegate.setValue(Color.i(value));
    }

    public final void setFocusColor(long value) {
        this.focusColor$delegate.setValue(Color.i(value));
    }

    /**
     * Unlike the color setters, the brush is stored as passed rather than through Color.i, after
     * first being handed to Intrinsics.checkNotNullParameter under the name "<set-?>".
     */
    public final void setGradientLight(Brush brush) {
        Intrinsics.checkNotNullParameter(brush, "<set-?>");
        // Runs only after the null check, so a null brush never reaches the cell; whether this
        // write counts as a change depends on the brush's own equals under the structural policy.
        this.gradientLight$delegate.setValue(brush);
    }

    public final void setHoverColor(long value) {
        this.hoverColor$delegate.setValue(Color.i(value));
    }

    public final void setIconColor(long value) {
        this.iconColor$delegate.setValue(Color.i(value));
    }

    /**
     * Named setLight to pair with the getter isLight; it boxes the value as the constructor does,
     * so both paths leave a Boolean in the cell.
     */
    public final void setLight(boolean value) {
        this.isLight$delegate.setValue(Boolean.valueOf(value));
    }

    public final void setLightToolbarBackground(long value) {
        this.lightToolbarBackground$delegate.setValue(Color.i(value));
    }

    public final void setLinkColor(long value) {
        this.linkColor$delegate.setValue(Color.i(value));
    }

    public final void setMarathonProgressBackground(long value) {
        this.marathonProgressBackground$delegate.setValue(Color.i(value));
    }

    public final void setNavigationBar(long value) {
        this.navigationBar$delegate.setValue(Color.i(value));
    }

    public final void setOnBackground(long value) {
        this.onBackground$delegate.setValue(Color.i(value));
    }

    public final void setPressedColor(long value) {
        this.pressedColor$delegate.setValue(Color.i(value));
    }

    public final void setStakeSplitBarBackground(long value) {
        this.stakeSplitBarBackground$delegate.setValue(Color.i(value));
    }

    /**
     * Touches only the text cell; textPrimary, textOnPrimary and the other text colors are
     * separate cells and keep their values unless set on their own.
     */
    public final void setText(long value) {
        this.text$delegate.setValue(Color.i(value));
    }

    public final void setTextOnPrimary(long value) {
        this.textOnPrimary$delegate.setValue(Color.i(value));
    }

    public final void setTextPrimary(long value) {
        this.textPrimary$delegate.setValue(Color.i(value));
    }

    public final void setTextPrimaryContrast(long value) {
        this.textPrimaryContrast$delegate.setValue(Color.i(value));
    }

    public final void setTextPrimaryLighter(long value) {
        this.textPrimaryLighter$delegate.setValue(Color.i(value));
    }

    public final void setTextSecondaryDark(long value) {
        this.textSecondaryDark$delegate.setValue(Color.i(value));
    }

    public final void setTextSecondaryDarker(long value) {
        this.textSecondaryDarker$delegate.setValue(Color.i(value));
    }

    public final void setTextSecondaryLighter(long value) {
        this.textSecondaryLighter$delegate.setValue(Color.i(value));
    }

    public final void setThumbColor(long value) {
        this.thumbColor$delegate.setValue(Color.i(value));
    }

    public final void setToolbarIconsLight(long value) {
        this.toolbarIconsLight$delegate.setValue(Color.i(value));
    }

    public final void setWebMessageCriticalErrorBackground(long value) {
        this.webMessageCriticalErrorBackground$delegate.setValue(Color.i(value));
    }

    public final void setWebMessageEmergencyBackground(long value) {
        this.webMessageEmergencyBackground$delegate.setValue(Color.i(value));
    }

    public final void setWebMessageErrorBackground(long value) {
        this.webMessageErrorBackground$delegate.setValue(Color.i(value));
    }

    public final void setWebMessageInfoBackground(long value) {
        this.webMessageInfoBackground$delegate.setValue(Color.i(value));
    }

    /**
     * Like every long setter, this replaces the held value in one write, passing the long to
     * Color.i unchanged.
     */
    public final void setWebMessageMarketingBackground(long value) {
        this.webMessageMarketingBackground$delegate.setValue(Color.i(value));
    }

    /**
     * Every getter called here reads its state cell, so calling toString inside a tracked scope
     * records reads of all printed colors plus the brush and the flag. The text is built in a
     * single concatenation expression and nothing in this class parses it back.
     */
    @Override
    public String toString() {
        // Only some fields are printed. borderColor, buttonBorderColor, contextPrimaryLighter,
        // contextSecondaryLighter, disabledColor, dividerColor, focusColor, hoverColor, iconColor,
        // linkColor, pressedColor and textPrimaryLighter never appear, so two instances can print
        // the same text while differing. Colors go through Color.v, while gradientLight is printed
        // with its own toString.
        return "FortunaColors(brand=" + Color.v(getBrand()) + ", text=" + Color.v(getText()) + ", contextPrimary=" + Color.v(getContextPrimary()) + ", textPrimaryContrast=" + Color.v(getTextPrimaryContrast()) + ",textPrimary=" + Color.v(getTextPrimary()) + ", toolbarIconsLight=" + Color.v(getToolbarIconsLight()) + ", lightTtoolbarBackground=" + Color.v(getLightToolbarBackground()) + ", textOnPrimary=" + Color.v(getTextOnPrimary()) + ", textSecondaryLighter = " + Color.v(getTextSecondaryLighter()) + ", textSecondaryDark = " + Color.v(getTextSecondaryDark()) + ", textSecondaryDarker = " + Color.v(getTextSecondaryDarker()) + ", background=" + Color.v(getBackground()) + ", backgroundLightest25=" + Color.v(getBackgroundLightest25()) + ", backgroundLightest3=" + Color.v(getBackgroundLightest3()) + ", webMessageEmergencyBackground=" + Color.v(getWebMessageEmergencyBackground()) + ", webMessageCriticalErrorBackground=" + Color.v(getWebMessageCriticalErrorBackground()) + ", webMessageErrorBackground=" + Color.v(getWebMessageErrorBackground()) + ", webMessageInfoBackground=" + Color.v(getWebMessageInfoBackground()) + ", webMessageMarketingBackground=" + Color.v(getWebMessageMarketingBackground()) + ", contextInfo=" + Color.v(getContextInfo()) + ", contextInfoDarker=" + Color.v(getContextInfoDarker()) + ", contextPositive=" + Color.v(getContextPositive()) + ", contextPrimaryDarker=" + Color.v(getContextPrimaryDarker()) + ", contextSecondaryDarker=" + Color.v(getContextSecondaryDarker()) + ", onBackground = " + Color.v(getOnBackground()) + ", cardBackground = " + Color.v(getCardBackground()) + ", navigationBar = " + Color.v(getNavigationBar()) + "marathonProgressBackground=" + Color.v(getMarathonProgressBackground()) + ", thumbColor=" + Color.v(getThumbColor()) + ", buttonBoxBackgroundColor=" + Color.v(getButtonBoxBackgroundColor()) + ", stakeSplitBarBackground=" + Color.v(getStakeSplitBarBackground()) + ", gradientLight=" + getGradientLight() + ", isLight=" + isLight() + ")";
    }
}
