package melnotro.theme;

import melnotro.mz.f;
import melnotro.mz.m;
import melnotro.n1.d2;
import melnotro.n1.s1;
import melnotro.x0.e1;
import melnotro.x0.h0;

/**
 * Holds each theme color in its own h0 field, so each can be read and replaced on its own. Colors
 * arrive as long, are wrapped with d2.i on the way in, and are read back with w() on the way out.
 * gradientLight (an s1) and isLight (a boxed Boolean) are stored as given.
 */
public final class AppColors {
    /**
     * Fields are final, but the setters replace what each one holds. A change made through one
     * reference therefore applies to the same instance every other holder sees.
     */
    public final h0 background$delegate;
    public final h0 backgroundLightest25$delegate;
    public final h0 backgroundLightest3$delegate;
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
    public final h0 contextPrimaryLighter$delegate;
    public final h0 contextSecondaryDarker$delegate;
    public final h0 contextSecondaryLighter$delegate;
    public final h0 disabledColor$delegate;
    public final h0 dividerColor$delegate;
    public final h0 focusColor$delegate;
    public final h0 gradientLight$delegate;
    public final h0 hoverColor$delegate;
    public final h0 iconColor$delegate;
    public final h0 isLight$delegate;
    public final h0 lightToolbarBackground$delegate;
    public final h0 linkColor$delegate;
    public final h0 marathonProgressBackground$delegate;
    public final h0 navigationBar$delegate;
    public final h0 onBackground$delegate;
    public final h0 pressedColor$delegate;
    public final h0 stakeSplitBarBackground$delegate;
    public final h0 text$delegate;
    public final h0 textOnPrimary$delegate;
    public final h0 textPrimary$delegate;
    public final h0 textPrimaryContrast$delegate;
    public final h0 textPrimaryLighter$delegate;
    public final h0 textSecondaryDark$delegate;
    public final h0 textSecondaryDarker$delegate;
    public final h0 textSecondaryLighter$delegate;
    public final h0 thumbColor$delegate;
    public final h0 toolbarIconsLight$delegate;
    public final h0 webMessageCriticalErrorBackground$delegate;
    public final h0 webMessageEmergencyBackground$delegate;
    public final h0 webMessageErrorBackground$delegate;
    public final h0 webMessageInfoBackground$delegate;
    public final h0 webMessageMarketingBackground$delegate;

    /**
     * Parameter order differs from copy's order. For example, textPrimaryContrast is second here
     * but ninth in copy, and gradientLight comes before navigationBar. Positional callers must
     * follow this list exactly.
     */
    public AppColors(long brand, long textPrimaryContrast, long text, long textPrimary, long toolbarIconsLight, long textOnPrimary, long textSecondaryLighter, long textSecondaryDark, long textSecondaryDarker, long background, long lightToolbarBackground, long backgroundLightest25, long backgroundLightest3, long webMessageEmergencyBackground, long webMessageCriticalErrorBackground, long webMessageErrorBackground, long webMessageInfoBackground, long webMessageMarketingBackground, long contextInfo, long contextInfoDarker, long contextPositive, long contextPrimary, long contextPrimaryDarker, long contextSecondaryDarker, long onBackground, long cardBackground, long marathonProgressBackground, long stakeSplitBarBackground, long textPrimaryLighter, long contextSecondaryLighter, long buttonBorderColor, long iconColor, long thumbColor, long buttonBoxBackgroundColor, long linkColor, long dividerColor, long hoverColor, long pressedColor, long disabledColor, long focusColor, long borderColor, s1 gradientLight, long navigationBar, long contextPrimaryLighter, boolean isLight) {
        // Each field gets its own e1.f call with e1.o(). No field reads another, so the assignment
        // order has no effect.
        this.brand$delegate = e1.f(d2.i(brand), e1.o());
        this.textPrimaryContrast$delegate = e1.f(d2.i(textPrimaryContrast), e1.o());
        this.contextPrimaryLighter$delegate = e1.f(d2.i(contextPrimaryLighter), e1.o());
        this.text$delegate = e1.f(d2.i(text), e1.o());
        this.textPrimary$delegate = e1.f(d2.i(textPrimary), e1.o());
        this.textOnPrimary$delegate = e1.f(d2.i(textOnPrimary), e1.o());
        this.textSecondaryLighter$delegate = e1.f(d2.i(textSecondaryLighter), e1.o());
        this.textSecondaryDark$delegate = e1.f(d2.i(textSecondaryDark), e1.o());
        this.textSecondaryDarker$delegate = e1.f(d2.i(textSecondaryDarker), e1.o());
        this.toolbarIconsLight$delegate = e1.f(d2.i(toolbarIconsLight), e1.o());
        this.lightToolbarBackground$delegate = e1.f(d2.i(lightToolbarBackground), e1.o());
        this.background$delegate = e1.f(d2.i(background), e1.o());
        this.webMessageEmergencyBackground$delegate = e1.f(d2.i(webMessageEmergencyBackground), e1.o());
        this.webMessageCriticalErrorBackground$delegate = e1.f(d2.i(webMessageCriticalErrorBackground), e1.o());
        this.webMessageErrorBackground$delegate = e1.f(d2.i(webMessageErrorBackground), e1.o());
        this.webMessageInfoBackground$delegate = e1.f(d2.i(webMessageInfoBackground), e1.o());
        this.webMessageMarketingBackground$delegate = e1.f(d2.i(webMessageMarketingBackground), e1.o());
        this.backgroundLightest25$delegate = e1.f(d2.i(backgroundLightest25), e1.o());
        this.backgroundLightest3$delegate = e1.f(d2.i(backgroundLightest3), e1.o());
        this.contextInfo$delegate = e1.f(d2.i(contextInfo), e1.o());
        this.contextInfoDarker$delegate = e1.f(d2.i(contextInfoDarker), e1.o());
        this.contextPositive$delegate = e1.f(d2.i(contextPositive), e1.o());
        this.contextPrimary$delegate = e1.f(d2.i(contextPrimary), e1.o());
        this.contextPrimaryDarker$delegate = e1.f(d2.i(contextPrimaryDarker), e1.o());
        this.contextSecondaryDarker$delegate = e1.f(d2.i(contextSecondaryDarker), e1.o());
        this.onBackground$delegate = e1.f(d2.i(onBackground), e1.o());
        this.cardBackground$delegate = e1.f(d2.i(cardBackground), e1.o());
        this.marathonProgressBackground$delegate = e1.f(d2.i(marathonProgressBackground), e1.o());
        this.textPrimaryLighter$delegate = e1.f(d2.i(textPrimaryLighter), e1.o());
        this.contextSecondaryLighter$delegate = e1.f(d2.i(contextSecondaryLighter), e1.o());
        this.buttonBorderColor$delegate = e1.f(d2.i(buttonBorderColor), e1.o());
        this.iconColor$delegate = e1.f(d2.i(iconColor), e1.o());
        this.linkColor$delegate = e1.f(d2.i(linkColor), e1.o());
        this.dividerColor$delegate = e1.f(d2.i(dividerColor), e1.o());
        this.hoverColor$delegate = e1.f(d2.i(hoverColor), e1.o());
        this.pressedColor$delegate = e1.f(d2.i(pressedColor), e1.o());
        this.thumbColor$delegate = e1.f(d2.i(thumbColor), e1.o());
        this.buttonBoxBackgroundColor$delegate = e1.f(d2.i(buttonBoxBackgroundColor), e1.o());
        this.disabledColor$delegate = e1.f(d2.i(disabledColor), e1.o());
        this.focusColor$delegate = e1.f(d2.i(focusColor), e1.o());
        this.borderColor$delegate = e1.f(d2.i(borderColor), e1.o());
        this.stakeSplitBarBackground$delegate = e1.f(d2.i(stakeSplitBarBackground), e1.o());
        this.navigationBar$delegate = e1.f(d2.i(navigationBar), e1.o());
        // Stored without d2.i, so getGradientLight returns it as passed, with no w() step.
        this.gradientLight$delegate = e1.f(gradientLight, e1.o());
        // Boxed here and unboxed in isLight(); both sides must change together if the type
        // changes.
        this.isLight$delegate = e1.f(Boolean.valueOf(isLight), e1.o());
    }

    /**
     * Delegates unchanged to the main constructor; marker is never read, which is why copy can
     * pass null for it.
     */
    public AppColors(long brand, long textPrimaryContrast, long text, long textPrimary, long toolbarIconsLight, long textOnPrimary, long textSecondaryLighter, long textSecondaryDark, long textSecondaryDarker, long background, long lightToolbarBackground, long backgroundLightest25, long backgroundLightest3, long webMessageEmergencyBackground, long webMessageCriticalErrorBackground, long webMessageErrorBackground, long webMessageInfoBackground, long webMessageMarketingBackground, long contextInfo, long contextInfoDarker, long contextPositive, long contextPrimary, long contextPrimaryDarker, long contextSecondaryDarker, long onBackground, long cardBackground, long marathonProgressBackground, long stakeSplitBarBackground, long textPrimaryLighter, long contextSecondaryLighter, long buttonBorderColor, long iconColor, long thumbColor, long buttonBoxBackgroundColor, long linkColor, long dividerColor, long hoverColor, long pressedColor, long disabledColor, long focusColor, long borderColor, s1 gradientLight, long navigationBar, long contextPrimaryLighter, boolean isLight, f marker) {
        this(brand, textPrimaryContrast, text, textPrimary, toolbarIconsLight, textOnPrimary, textSecondaryLighter, textSecondaryDark, textSecondaryDarker, background, lightToolbarBackground, backgroundLightest25, backgroundLightest3, webMessageEmergencyBackground, webMessageCriticalErrorBackground, webMessageErrorBackground, webMessageInfoBackground, webMessageMarketingBackground, contextInfo, contextInfoDarker, contextPositive, contextPrimary, contextPrimaryDarker, contextSecondaryDarker, onBackground, cardBackground, marathonProgressBackground, stakeSplitBarBackground, textPrimaryLighter, contextSecondaryLighter, buttonBorderColor, iconColor, thumbColor, buttonBoxBackgroundColor, linkColor, dividerColor, hoverColor, pressedColor, disabledColor, focusColor, borderColor, gradientLight, navigationBar, contextPrimaryLighter, isLight);
    }

    // Each set bit in mask/mask2 replaces the matching argument with the current value of colors.
    public static AppColors copy$default(AppColors colors, long brand, long text, long textPrimary, long textOnPrimary, long toolbarIconsLight, long lightToolbarBackground, long textSecondaryLighter, long textSecondaryDark, long textPrimaryContrast, long textSecondaryDarker, long background, long backgroundLightest25, long backgroundLightest3, long webMessageEmergencyBackground, long webMessageCriticalErrorBackground, long webMessageErrorBackground, long webMessageInfoBackground, long webMessageMarketingBackground, long contextInfo, long contextInfoDarker, long contextPositive, long contextPrimary, long contextPrimaryDarker, long contextSecondaryDarker, long onBackground, long cardBackground, long marathonProgressBackground, long stakeSplitBarBackground, long textPrimaryLighter, long contextSecondaryLighter, long buttonBorderColor, long iconColor, long thumbColor, long buttonBoxBackgroundColor, long linkColor, long dividerColor, long hoverColor, long pressedColor, long disabledColor, long focusColor, long borderColor, long navigationBar, s1 gradientLight, boolean isLight, long contextPrimaryLighter, int mask, int mask2, Object unused) {
        // Bits follow copy's parameter order, not the constructor's. In mask, bits 0 to 31 cover
        // brand through iconColor, and bit 31 is Integer.MIN_VALUE. In mask2, bits 0 to 12 cover
        // thumbColor through contextPrimaryLighter. For example, mask = 1026 (2 + 1024) with mask2
        // = 2048 keeps text, background and isLight from colors and takes every other value from
        // the arguments. unused is never read.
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
     * bits together. gradientLight is passed to m.l with its name before anything is built.
     */
    public final AppColors copy(long brand, long text, long textPrimary, long textOnPrimary, long toolbarIconsLight, long lightToolbarBackground, long textSecondaryLighter, long textSecondaryDark, long textPrimaryContrast, long textSecondaryDarker, long background, long backgroundLightest25, long backgroundLightest3, long webMessageEmergencyBackground, long webMessageCriticalErrorBackground, long webMessageErrorBackground, long webMessageInfoBackground, long webMessageMarketingBackground, long contextInfo, long contextInfoDarker, long contextPositive, long contextPrimary, long contextPrimaryDarker, long contextSecondaryDarker, long onBackground, long cardBackground, long marathonProgressBackground, long stakeSplitBarBackground, long textPrimaryLighter, long contextSecondaryLighter, long buttonBorderColor, long iconColor, long thumbColor, long buttonBoxBackgroundColor, long linkColor, long dividerColor, long hoverColor, long pressedColor, long disabledColor, long focusColor, long borderColor, long navigationBar, s1 gradientLight, boolean isLight, long contextPrimaryLighter) {
        m.l(gradientLight, "gradientLight");
        // Positional call with the longs rearranged, so textPrimaryContrast moves from ninth here
        // to second. Because nearly every parameter is long, a swapped pair still compiles. The
        // trailing null fills the marker the second constructor never reads.
        return new AppColors(brand, textPrimaryContrast, text, textPrimary, toolbarIconsLight, textOnPrimary, textSecondaryLighter, textSecondaryDark, textSecondaryDarker, background, lightToolbarBackground, backgroundLightest25, backgroundLightest3, webMessageEmergencyBackground, webMessageCriticalErrorBackground, webMessageErrorBackground, webMessageInfoBackground, webMessageMarketingBackground, contextInfo, contextInfoDarker, contextPositive, contextPrimary, contextPrimaryDarker, contextSecondaryDarker, onBackground, cardBackground, marathonProgressBackground, stakeSplitBarBackground, textPrimaryLighter, contextSecondaryLighter, buttonBorderColor, iconColor, thumbColor, buttonBoxBackgroundColor, linkColor, dividerColor, hoverColor, pressedColor, disabledColor, focusColor, borderColor, gradientLight, navigationBar, contextPrimaryLighter, isLight, null);
    }

    /**
     * Every long getter reads the held value, casts it to d2 and returns w(). A holder containing
     * anything other than d2 fails at the cast.
     */
    public final long getBackground() {
        return ((d2) this.background$delegate.getValue()).w();
    }

    public final long getBackgroundLightest25() {
        return ((d2) this.backgroundLightest25$delegate.getValue()).w();
    }

    public final long getBackgroundLightest3() {
        return ((d2) this.backgroundLightest3$delegate.getValue()).w();
    }

    public final long getBorderColor() {
        return ((d2) this.borderColor$delegate.getValue()).w();
    }

    public final long getBrand() {
        return ((d2) this.brand$delegate.getValue()).w();
    }

    public final long getButtonBorderColor() {
        return ((d2) this.buttonBorderColor$delegate.getValue()).w();
    }

    public final long getButtonBoxBackgroundColor() {
        return ((d2) this.buttonBoxBackgroundColor$delegate.getValue()).w();
    }

    public final long getCardBackground() {
        return ((d2) this.cardBackground$delegate.getValue()).w();
    }

    public final long getContextInfo() {
        return ((d2) this.contextInfo$delegate.getValue()).w();
    }

    public final long getContextInfoDarker() {
        return ((d2) this.contextInfoDarker$delegate.getValue()).w();
    }

    public final long getContextPositive() {
        return ((d2) this.contextPositive$delegate.getValue()).w();
    }

    public final long getContextPrimary() {
        return ((d2) this.contextPrimary$delegate.getValue()).w();
    }

    public final long getContextPrimaryDarker() {
        return ((d2) this.contextPrimaryDarker$delegate.getValue()).w();
    }

    public final long getContextPrimaryLighter() {
        return ((d2) this.contextPrimaryLighter$delegate.getValue()).w();
    }

    public final long getContextSecondaryDarker() {
        return ((d2) this.contextSecondaryDarker$delegate.getValue()).w();
    }

    public final long getContextSecondaryLighter() {
        return ((d2) this.contextSecondaryLighter$delegate.getValue()).w();
    }

    public final long getDisabledColor() {
        return ((d2) this.disabledColor$delegate.getValue()).w();
    }

    public final long getDividerColor() {
        return ((d2) this.dividerColor$delegate.getValue()).w();
    }

    public final long getFocusColor() {
        return ((d2) this.focusColor$delegate.getValue()).w();
    }

    public final s1 getGradientLight() {
        return (s1) this.gradientLight$delegate.getValue();
    }

    public final long getHoverColor() {
        return ((d2) this.hoverColor$delegate.getValue()).w();
    }

    public final long getIconColor() {
        return ((d2) this.iconColor$delegate.getValue()).w();
    }

    public final long getLightToolbarBackground() {
        return ((d2) this.lightToolbarBackground$delegate.getValue()).w();
    }

    public final long getLinkColor() {
        return ((d2) this.linkColor$delegate.getValue()).w();
    }

    public final long getMarathonProgressBackground() {
        return ((d2) this.marathonProgressBackground$delegate.getValue()).w();
    }

    public final long getNavigationBar() {
        return ((d2) this.navigationBar$delegate.getValue()).w();
    }

    public final long getOnBackground() {
        return ((d2) this.onBackground$delegate.getValue()).w();
    }

    public final long getPressedColor() {
        return ((d2) this.pressedColor$delegate.getValue()).w();
    }

    public final long getStakeSplitBarBackground() {
        return ((d2) this.stakeSplitBarBackground$delegate.getValue()).w();
    }

    public final long getText() {
        return ((d2) this.text$delegate.getValue()).w();
    }

    public final long getTextOnPrimary() {
        return ((d2) this.textOnPrimary$delegate.getValue()).w();
    }

    public final long getTextPrimary() {
        return ((d2) this.textPrimary$delegate.getValue()).w();
    }

    public final long getTextPrimaryContrast() {
        return ((d2) this.textPrimaryContrast$delegate.getValue()).w();
    }

    public final long getTextPrimaryLighter() {
        return ((d2) this.textPrimaryLighter$delegate.getValue()).w();
    }

    public final long getTextSecondaryDark() {
        return ((d2) this.textSecondaryDark$delegate.getValue()).w();
    }

    public final long getTextSecondaryDarker() {
        return ((d2) this.textSecondaryDarker$delegate.getValue()).w();
    }

    public final long getTextSecondaryLighter() {
        return ((d2) this.textSecondaryLighter$delegate.getValue()).w();
    }

    public final long getThumbColor() {
        return ((d2) this.thumbColor$delegate.getValue()).w();
    }

    public final long getToolbarIconsLight() {
        return ((d2) this.toolbarIconsLight$delegate.getValue()).w();
    }

    public final long getWebMessageCriticalErrorBackground() {
        return ((d2) this.webMessageCriticalErrorBackground$delegate.getValue()).w();
    }

    public final long getWebMessageEmergencyBackground() {
        return ((d2) this.webMessageEmergencyBackground$delegate.getValue()).w();
    }

    public final long getWebMessageErrorBackground() {
        return ((d2) this.webMessageErrorBackground$delegate.getValue()).w();
    }

    public final long getWebMessageInfoBackground() {
        return ((d2) this.webMessageInfoBackground$delegate.getValue()).w();
    }

    public final long getWebMessageMarketingBackground() {
        return ((d2) this.webMessageMarketingBackground$delegate.getValue()).w();
    }

    /**
     * Unboxes the Boolean stored by the constructor or by setLight.
     */
    public final boolean isLight() {
        return ((Boolean) this.isLight$delegate.getValue()).booleanValue();
    }

    /**
     * Every long setter wraps with d2.i, the same step the constructor uses, so values set either
     * way come back through the same w() path.
     */
    public final void setBackground(long value) {
        this.background$delegate.setValue(d2.i(value));
    }

    public final void setBackgroundLightest25(long value) {
        this.backgroundLightest25$delegate.setValue(d2.i(value));
    }

    public final void setBackgroundLightest3(long value) {
        this.backgroundLightest3$delegate.setValue(d2.i(value));
    }

    public final void setBorderColor(long value) {
        this.borderColor$delegate.setValue(d2.i(value));
    }

    public final void setBrand(long value) {
        this.brand$delegate.setValue(d2.i(value));
    }

    public final void setButtonBorderColor(long value) {
        this.buttonBorderColor$delegate.setValue(d2.i(value));
    }

    public final void setButtonBoxBackgroundColor(long value) {
        this.buttonBoxBackgroundColor$delegate.setValue(d2.i(value));
    }

    public final void setCardBackground(long value) {
        this.cardBackground$delegate.setValue(d2.i(value));
    }

    public final void setContextInfo(long value) {
        this.contextInfo$delegate.setValue(d2.i(value));
    }

    public final void setContextInfoDarker(long value) {
        this.contextInfoDarker$delegate.setValue(d2.i(value));
    }

    public final void setContextPositive(long value) {
        this.contextPositive$delegate.setValue(d2.i(value));
    }

    public final void setContextPrimary(long value) {
        this.contextPrimary$delegate.setValue(d2.i(value));
    }

    public final void setContextPrimaryDarker(long value) {
        this.contextPrimaryDarker$delegate.setValue(d2.i(value));
    }

    public final void setContextSecondaryDarker(long value) {
        this.contextSecondaryDarker$delegate.setValue(d2.i(value));
    }

    public final void setContextSecondaryLighter(long value) {
        this.contextSecondaryLighter$delegate.setValue(d2.i(value));
    }

    public final void setDisabledColor(long value) {
        this.disabledColor$delegate.setValue(d2.i(value));
    }

    public final void setDividerColor(long value) {
        this.dividerColor$delegate.setValue(d2.i(value));
    }

    public final void setFocusColor(long value) {
        this.focusColor$delegate.setValue(d2.i(value));
    }

    /**
     * Unlike the color setters, the brush is stored as passed rather than through d2.i, after
     * first being handed to m.l under the name "<set-?>".
     */
    public final void setGradientLight(s1 brush) {
        m.l(brush, "<set-?>");
        this.gradientLight$delegate.setValue(brush);
    }

    public final void setHoverColor(long value) {
        this.hoverColor$delegate.setValue(d2.i(value));
    }

    public final void setIconColor(long value) {
        this.iconColor$delegate.setValue(d2.i(value));
    }

    /**
     * The getter is isLight but the setter is setLight; both use isLight$delegate.
     */
    public final void setLight(boolean value) {
        this.isLight$delegate.setValue(Boolean.valueOf(value));
    }

    public final void setLightToolbarBackground(long value) {
        this.lightToolbarBackground$delegate.setValue(d2.i(value));
    }

    public final void setLinkColor(long value) {
        this.linkColor$delegate.setValue(d2.i(value));
    }

    public final void setMarathonProgressBackground(long value) {
        this.marathonProgressBackground$delegate.setValue(d2.i(value));
    }

    public final void setNavigationBar(long value) {
        this.navigationBar$delegate.setValue(d2.i(value));
    }

    public final void setOnBackground(long value) {
        this.onBackground$delegate.setValue(d2.i(value));
    }

    public final void setPressedColor(long value) {
        this.pressedColor$delegate.setValue(d2.i(value));
    }

    public final void setStakeSplitBarBackground(long value) {
        this.stakeSplitBarBackground$delegate.setValue(d2.i(value));
    }

    public final void setText(long value) {
        this.text$delegate.setValue(d2.i(value));
    }

    public final void setTextOnPrimary(long value) {
        this.textOnPrimary$delegate.setValue(d2.i(value));
    }

    public final void setTextPrimary(long value) {
        this.textPrimary$delegate.setValue(d2.i(value));
    }

    public final void setTextPrimaryContrast(long value) {
        this.textPrimaryContrast$delegate.setValue(d2.i(value));
    }

    public final void setTextPrimaryLighter(long value) {
        this.textPrimaryLighter$delegate.setValue(d2.i(value));
    }

    public final void setTextSecondaryDark(long value) {
        this.textSecondaryDark$delegate.setValue(d2.i(value));
    }

    public final void setTextSecondaryDarker(long value) {
        this.textSecondaryDarker$delegate.setValue(d2.i(value));
    }

    public final void setTextSecondaryLighter(long value) {
        this.textSecondaryLighter$delegate.setValue(d2.i(value));
    }

    public final void setThumbColor(long value) {
        this.thumbColor$delegate.setValue(d2.i(value));
    }

    public final void setToolbarIconsLight(long value) {
        this.toolbarIconsLight$delegate.setValue(d2.i(value));
    }

    public final void setWebMessageCriticalErrorBackground(long value) {
        this.webMessageCriticalErrorBackground$delegate.setValue(d2.i(value));
    }

    public final void setWebMessageEmergencyBackground(long value) {
        this.webMessageEmergencyBackground$delegate.setValue(d2.i(value));
    }

    public final void setWebMessageErrorBackground(long value) {
        this.webMessageErrorBackground$delegate.setValue(d2.i(value));
    }

    public final void setWebMessageInfoBackground(long value) {
        this.webMessageInfoBackground$delegate.setValue(d2.i(value));
    }

    public final void setWebMessageMarketingBackground(long value) {
        this.webMessageMarketingBackground$delegate.setValue(d2.i(value));
    }

    @Override
    public String toString() {
        // Only some fields are printed. borderColor, buttonBorderColor, contextPrimaryLighter,
        // contextSecondaryLighter, disabledColor, dividerColor, focusColor, hoverColor, iconColor,
        // linkColor, pressedColor and textPrimaryLighter never appear, so two instances can print
        // the same text while differing. Colors go through d2.v, while gradientLight is printed
        // with its own toString.
        return "FortunaColors(brand=" + d2.v(getBrand()) + ", text=" + d2.v(getText()) + ", contextPrimary=" + d2.v(getContextPrimary()) + ", textPrimaryContrast=" + d2.v(getTextPrimaryContrast()) + ",textPrimary=" + d2.v(getTextPrimary()) + ", toolbarIconsLight=" + d2.v(getToolbarIconsLight()) + ", lightTtoolbarBackground=" + d2.v(getLightToolbarBackground()) + ", textOnPrimary=" + d2.v(getTextOnPrimary()) + ", textSecondaryLighter = " + d2.v(getTextSecondaryLighter()) + ", textSecondaryDark = " + d2.v(getTextSecondaryDark()) + ", textSecondaryDarker = " + d2.v(getTextSecondaryDarker()) + ", background=" + d2.v(getBackground()) + ", backgroundLightest25=" + d2.v(getBackgroundLightest25()) + ", backgroundLightest3=" + d2.v(getBackgroundLightest3()) + ", webMessageEmergencyBackground=" + d2.v(getWebMessageEmergencyBackground()) + ", webMessageCriticalErrorBackground=" + d2.v(getWebMessageCriticalErrorBackground()) + ", webMessageErrorBackground=" + d2.v(getWebMessageErrorBackground()) + ", webMessageInfoBackground=" + d2.v(getWebMessageInfoBackground()) + ", webMessageMarketingBackground=" + d2.v(getWebMessageMarketingBackground()) + ", contextInfo=" + d2.v(getContextInfo()) + ", contextInfoDarker=" + d2.v(getContextInfoDarker()) + ", contextPositive=" + d2.v(getContextPositive()) + ", contextPrimaryDarker=" + d2.v(getContextPrimaryDarker()) + ", contextSecondaryDarker=" + d2.v(getContextSecondaryDarker()) + ", onBackground = " + d2.v(getOnBackground()) + ", cardBackground = " + d2.v(getCardBackground()) + ", navigationBar = " + d2.v(getNavigationBar()) + "marathonProgressBackground=" + d2.v(getMarathonProgressBackground()) + ", thumbColor=" + d2.v(getThumbColor()) + ", buttonBoxBackgroundColor=" + d2.v(getButtonBoxBackgroundColor()) + ", stakeSplitBarBackground=" + d2.v(getStakeSplitBarBackground()) + ", gradientLight=" + getGradientLight() + ", isLight=" + isLight() + ")";
    }
}
