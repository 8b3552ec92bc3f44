/*
 * Holds one immutable set of live detail colours: a scheme builds it once with every value passed
 * positionally, and screens then read the public final fields directly, as there are no getters or
 * other methods. Each colour slot is a long, so the Java type system cannot tell one slot from
 * another or from any other long. The brush and the flag travel alongside the colours unchanged.
 */
package melnotro.livedetail3;

import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The live detail colours the dark and light schemes (DarkColorSchemeKt, LightColorSchemeKt) build: 64 colour slots
 * (Compose Color values as their packed long), a gradient brush and a flag, in the schemes' positional order. The
 * callers name no slot, so the slots are numbered.
 */
public class LiveDetailColors {
    /**
     * The slot is the packed value of a Compose Color; wrap it back with Color(color1.toULong())
     * in Kotlin rather than reading it as a 0xAARRGGBB integer, since the packed form also carries
     * the colour space.
     */
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color13;
    public final long color14;
    public final long color15;
    public final long color16;
    public final long color17;
    public final long color18;
    public final long color19;
    public final long color20;
    public final long color21;
    public final long color22;
    public final long color23;
    public final long color24;
    public final long color25;
    public final long color26;
    public final long color27;
    public final long color28;
    public final long color29;
    public final long color30;
    public final long color31;
    public final long color32;
    /**
     * Slots have no names beyond their number, so the meaning of a slot is fixed only by the
     * argument position each scheme uses for it; renumbering or inserting a slot shifts every
     * later one.
     */
    public final long color33;
    public final long color34;
    public final long color35;
    public final long color36;
    public final long color37;
    public final long color38;
    public final long color39;
    public final long color40;
    public final long color41;
    public final long color42;
    public final long color43;
    public final long color44;
    public final long color45;
    public final long color46;
    public final long color47;
    public final long color48;
    public final long color49;
    public final long color50;
    public final long color51;
    public final long color52;
    public final long color53;
    public final long color54;
    public final long color55;
    public final long color56;
    public final long color57;
    public final long color58;
    public final long color59;
    public final long color60;
    public final long color61;
    public final long color62;
    public final long color63;
    public final long color64;
    /**
     * Stored exactly as passed with no null check; a scheme that passes null leaves readers
     * holding null.
     */
    public final Brush gradient;
    /**
     * Stored as passed; the class never derives it from the colour slots, so it says only what the
     * building scheme says.
     */
    public final boolean isDark;

    /**
     * Takes 64 colour longs, then the brush, the flag and a DefaultConstructorMarker; swapping two
     * colour arguments still compiles and silently swaps the colours, so callers must keep the
     * exact order. The marker is never read or stored, and a caller can pass null for it.
     */
    public LiveDetailColors(
            long color1,
            long color2,
            long color3,
            long color4,
            long color5,
            long color6,
            long color7,
            long color8,
            long color9,
            long color10,
            long color11,
            long color12,
            long color13,
            long color14,
            long color15,
            long color16,
            long color17,
            long color18,
            long color19,
            long color20,
            long color21,
            long color22,
            long color23,
            long color24,
            long color25,
            long color26,
            long color27,
            long color28,
            long color29,
            long color30,
            long color31,
            long color32,
            long color33,
            long color34,
            long color35,
            long color36,
            long color37,
            long color38,
            long color39,
            long color40,
            long color41,
            long color42,
            long color43,
            long color44,
            long color45,
            long color46,
            long color47,
            long color48,
            long color49,
            long color50,
            long color51,
            long color52,
            long color53,
            long color54,
            long color55,
            long color56,
            long color57,
            long color58,
            long color59,
            long color60,
            long color61,
            long color62,
            long color63,
            long color64,
            Brush gradient, boolean isDark, DefaultConstructorMarker marker) {
        // Each assignment copies one parameter into the field of the same number; a mismatch here,
        // such as color2 = color3, would shift colours without any compile error.
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
        this.color13 = color13;
        this.color14 = color14;
        this.color15 = color15;
        this.color16 = color16;
        this.color17 = color17;
        this.color18 = color18;
        this.color19 = color19;
        this.color20 = color20;
        this.color21 = color21;
        this.color22 = color22;
        this.color23 = color23;
        this.color24 = color24;
        this.color25 = color25;
        this.color26 = color26;
        this.color27 = color27;
        this.color28 = color28;
        this.color29 = color29;
        this.color30 = color30;
        this.color31 = color31;
        this.color32 = color32;
        this.color33 = color33;
        this.color34 = color34;
        this.color35 = color35;
        this.color36 = color36;
        this.color37 = color37;
        this.color38 = color38;
        this.color39 = color39;
        this.color40 = color40;
        this.color41 = color41;
        this.color42 = color42;
        this.color43 = color43;
        this.color44 = color44;
        this.color45 = color45;
        this.color46 = color46;
        this.color47 = color47;
        this.color48 = color48;
        this.color49 = color49;
        this.color50 = color50;
        this.color51 = color51;
        this.color52 = color52;
        this.color53 = color53;
        this.color54 = color54;
        this.color55 = color55;
        this.color56 = color56;
        this.color57 = color57;
        this.color58 = color58;
        this.color59 = color59;
        this.color60 = color60;
        this.color61 = color61;
        this.color62 = color62;
        this.color63 = color63;
        this.color64 = color64;
        // The brush reference is shared, not copied, so the same Brush object reaches every reader
        // of this instance.
        this.gradient = gradient;
        // Nothing in the constructor validates any value, so any long and any flag are accepted as
        // they are.
        this.isDark = isDark;
    }
}
