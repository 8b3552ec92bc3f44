/*
 * Builds the light LiveDetailColors. Each call makes a new object, filled by position from
 * ColorPalette and followed by a vertical gradient, the flag false and a trailing null.
 */
package melnotro.livedetail3;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import kotlin.collections.CollectionsKt;

public final class LightColorSchemeKt {
    public static final LiveDetailColors createLightColorScheme() {
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        // The arguments are positional longs, so a swapped slot compiles without error, and this
        // list must stay matched to the dark list whenever LiveDetailColors changes. The first
        // thirteen slots use greens and earth tones where the dark list uses Sand, Ivory and
        // White. The gradient is built from Sage with 0.0f and Forest with 1.0f, and the slot just
        // before the last Pink gets White where the dark list passes Black.
        return new LiveDetailColors(colorPalette.getEmerald(), colorPalette.getOlive(), colorPalette.getMustard(), colorPalette.getSage(), colorPalette.getForest(), colorPalette.getMoss(), colorPalette.getOlive(), colorPalette.getMustard(), colorPalette.getBlack(), colorPalette.getMoss(), colorPalette.getForest(), colorPalette.getForest(), colorPalette.getEmerald(), colorPalette.getWhite(), colorPalette.getTaupe(), colorPalette.getKhaki(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getOchre(), colorPalette.getEmerald(), colorPalette.getForest(), colorPalette.getSage(), colorPalette.getSage(), colorPalette.getKhaki(), colorPalette.getMustard(), colorPalette.getPink(), colorPalette.getRose(), colorPalette.getLavender(), colorPalette.getStorm(), colorPalette.getPink(), colorPalette.getRose(), colorPalette.getPink(), colorPalette.getRose(), colorPalette.getWhite(), colorPalette.getPink(), colorPalette.getPink(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getDusk(), colorPalette.getStorm(), colorPalette.getDenim(), colorPalette.getPeriwinkle(), colorPalette.getSteel(), colorPalette.getMaroon(), colorPalette.getDusk(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getDusk(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getPink(), LiveDetailGradient.verticalGradient(colorPalette.getSage(), 0.0f, colorPalette.getForest(), 1.0f), false, null);
    }
}
