/*
 * Holds a fixed set of named Compose colors as static long constants. Each is built once, at class
 * load, by ColorKt.Color from a long literal, and because Compose's Color is an inline value class
 * the field holds its underlying long. The light and dark scheme builders read these colors
 * through INSTANCE's getters and pass them by position into LiveDetailColors. Only some constants
 * have a getter, and the rest can be reached only through their public static fields.
 */
package melnotro.livedetail3;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {

    /**
     * This is created before the color fields below are assigned during static initialization.
     * That is harmless: the implicit constructor reads no field, and the getters read the static
     * fields at call time, so every getter sees the assigned value.
     */
    public static final ColorPalette INSTANCE = new ColorPalette();
    /**
     * The stored long is Compose's internal encoding of the Color, not the literal itself, because
     * Color(Long) shifts the value into its packed form. Compare colors through Color APIs rather
     * than against these numbers.
     */
    public static final long Cream = ColorKt.Color(4294964942L);
    public static final long LightAmber = ColorKt.Color(4294957825L);
    public static final long Peach = ColorKt.Color(4293440011L);
    public static final long Apricot = ColorKt.Color(4292468479L);
    public static final long Blue = ColorKt.Color(4278265343L);
    public static final long DeepBlue = ColorKt.Color(4278195870L);
    public static final long Rose = ColorKt.Color(4294951620L);
    public static final long Pink = ColorKt.Color(4291962154L);
    public static final long Lavender = ColorKt.Color(4288224287L);
    public static final long Sky = ColorKt.Color(4291089382L);
    public static final long Teal = ColorKt.Color(4279846266L);
    public static final long Green = ColorKt.Color(4279316050L);
    public static final long Mint = ColorKt.Color(4289583615L);
    public static final long Lime = ColorKt.Color(4282296063L);
    public static final long Navy = ColorKt.Color(4278218444L);
    /**
     * White and Black fill many of the later positional slots in both scheme builders, so changing
     * either one changes both themes at once.
     */
    public static final long White = ColorKt.Color(4294967295L);
    public static final long Black = ColorKt.Color(4278190080L);
    public static final long Ivory = ColorKt.Color(4293914608L);
    public static final long Sand = ColorKt.Color(4293059300L);
    public static final long Beige = ColorKt.Color(4292401369L);
    public static final long Taupe = ColorKt.Color(4291875026L);
    public static final long Khaki = ColorKt.Color(4291348683L);
    public static final long Gold = ColorKt.Color(4290888131L);
    public static final long Ochre = ColorKt.Color(4290493374L);
    public static final long Mustard = ColorKt.Color(4285032558L);
    public static final long Olive = ColorKt.Color(4283979871L);
    public static final long Moss = ColorKt.Color(4283124563L);
    public static final long Sage = ColorKt.Color(4282071876L);
    public static final long Forest = ColorKt.Color(4281216568L);
    public static final long Emerald = ColorKt.Color(4279703323L);
    public static final long Mauve = ColorKt.Color(4288399337L);
    public static final long Plum = ColorKt.Color(4287283173L);
    public static final long Orchid = ColorKt.Color(4285904097L);
    public static final long Magenta = ColorKt.Color(4284524764L);
    public static final long Crimson = ColorKt.Color(4282817496L);
    public static final long Maroon = ColorKt.Color(4281436873L);
    public static final long Brick = ColorKt.Color(4281105589L);
    public static final long Rust = ColorKt.Color(4280773792L);
    public static final long Cocoa = ColorKt.Color(4280508816L);
    public static final long Umber = ColorKt.Color(4280309891L);
    public static final long Espresso = ColorKt.Color(4280111223L);
    public static final long Charcoal = ColorKt.Color(4279912811L);
    public static final long Ruby = ColorKt.Color(4294357881L);
    public static final long Fog = ColorKt.Color(4294288993L);
    public static final long Pearl = ColorKt.Color(4294153796L);
    public static final long Silver = ColorKt.Color(4294017826L);
    public static final long Slate = ColorKt.Color(4293357576L);
    public static final long Steel = ColorKt.Color(4291847174L);
    public static final long Cobalt = ColorKt.Color(4290534150L);
    public static final long Indigo = ColorKt.Color(4289155334L);
    public static final long Ultramarine = ColorKt.Color(4287907845L);
    public static final long Cyan = ColorKt.Color(4286923013L);
    public static final long Aqua = ColorKt.Color(4286331908L);
    public static final long Turquoise = ColorKt.Color(4285609732L);
    /**
     * Coral and Salmon, like several other constants here, have no getter, so callers must read
     * the static field directly.
     */
    public static final long Coral = ColorKt.Color(4294160560L);
    public static final long Salmon = ColorKt.Color(4293960611L);
    public static final long Blush = ColorKt.Color(4293824913L);
    public static final long Rosewater = ColorKt.Color(4293624964L);
    public static final long Lilac = ColorKt.Color(4293422445L);
    public static final long Wisteria = ColorKt.Color(4293021776L);
    public static final long Periwinkle = ColorKt.Color(4292752693L);
    public static final long Denim = ColorKt.Color(4291825937L);
    public static final long Sapphire = ColorKt.Color(4290514960L);
    public static final long Azure = ColorKt.Color(4289334798L);
    public static final long Jade = ColorKt.Color(4288417037L);
    public static final long Pine = ColorKt.Color(4287433740L);
    public static final long Seafoam = ColorKt.Color(4288401287L);
    public static final long Verdigris = ColorKt.Color(4287416436L);
    public static final long Ocean = ColorKt.Color(4286037595L);
    public static final long Midnight = ColorKt.Color(4284658498L);
    public static final long Storm = ColorKt.Color(4282885410L);
    public static final long Dusk = ColorKt.Color(4281506058L);
    public static final long Dawn = ColorKt.Color(4281107977L);
    public static final long Twilight = ColorKt.Color(4280711176L);
    public static final long Nightshade = ColorKt.Color(4280577543L);
    public static final long Onyx = ColorKt.Color(4280311814L);
    public static final long Graphite = ColorKt.Color(4280112646L);
    public static final long Obsidian = ColorKt.Color(4279980293L);

    /**
     * Each getter returns its static field, so a getter and its field always agree. The scheme
     * builders reach colors through INSTANCE and these methods.
     */
    public final long getAzure() {
        return Azure;
    }

    public final long getBlack() {
        return Black;
    }

    public final long getBlue() {
        return Blue;
    }

    public final long getCream() {
        return Cream;
    }

    /**
     * The dark scheme passes Dawn in the slot where the light scheme passes Storm.
     */
    public final long getDawn() {
        return Dawn;
    }

    public final long getDenim() {
        return Denim;
    }

    public final long getDusk() {
        return Dusk;
    }

    public final long getEmerald() {
        return Emerald;
    }

    /**
     * Forest is the end color of the light scheme's gradient and also fills several of its early
     * slots.
     */
    public final long getForest() {
        return Forest;
    }

    public final long getGreen() {
        return Green;
    }

    public final long getKhaki() {
        return Khaki;
    }

    public final long getLavender() {
        return Lavender;
    }

    public final long getLightAmber() {
        return LightAmber;
    }

    public final long getLilac() {
        return Lilac;
    }

    public final long getLime() {
        return Lime;
    }

    public final long getMaroon() {
        return Maroon;
    }

    public final long getMint() {
        return Mint;
    }

    public final long getMoss() {
        return Moss;
    }

    public final long getMustard() {
        return Mustard;
    }

    public final long getOchre() {
        return Ochre;
    }

    public final long getOlive() {
        return Olive;
    }

    /**
     * Periwinkle fills the light scheme's slot that Azure fills in the dark scheme.
     */
    public final long getPeriwinkle() {
        return Periwinkle;
    }

    public final long getPeach() {
        return Peach;
    }

    public final long getPink() {
        return Pink;
    }

    public final long getRose() {
        return Rose;
    }

    /**
     * Sage is the start color of the light scheme's gradient.
     */
    public final long getSage() {
        return Sage;
    }

    public final long getSky() {
        return Sky;
    }

    public final long getSteel() {
        return Steel;
    }

    public final long getStorm() {
        return Storm;
    }

    public final long getTaupe() {
        return Taupe;
    }

    public final long getTeal() {
        return Teal;
    }

    /**
     * White is the start color of the dark scheme's gradient.
     */
    public final long getWhite() {
        return White;
    }

    /**
     * Gold fills the dark scheme's slot in which the light scheme passes Ochre.
     */
    public final long getGold() {
        return Gold;
    }

    /**
     * Sand opens the dark scheme and fills both of its first two slots.
     */
    public final long getSand() {
        return Sand;
    }

    public final long getBeige() {
        return Beige;
    }

    /**
     * Ivory is the end color of the dark scheme's gradient and fills several of its early slots.
     */
    public final long getIvory() {
        return Ivory;
    }
}
