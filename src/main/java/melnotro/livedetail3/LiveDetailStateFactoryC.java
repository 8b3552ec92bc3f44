/*
 * Builds one fixed LiveDetailTheme from ColorPalette colors, a sage-to-forest gradient with stops
 * at 0.0 and 1.0, the flag false and a trailing null. Every call returns a new instance with
 * identical values. Argument order alone decides which slot each color fills, so a miscount in
 * this long call silently reassigns all following colors.
 */
package melnotro.livedetail3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;
import kotlin.collections.CollectionsKt;

public final class LiveDetailStateFactoryC {
    public static final LiveDetailTheme create() {
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        // Matches LiveDetailStateFactoryA in its opening colors, gradient and flag. In the run
        // that follows this one uses teal, sky, green, lime and mint where A uses light amber,
        // cream and peach, and a dusk slot replaces one of A's light amber values.
        return new LiveDetailTheme(colorPalette.getEmerald(), colorPalette.getOlive(), colorPalette.getMustard(), colorPalette.getSage(), colorPalette.getForest(), colorPalette.getMoss(), colorPalette.getOlive(), colorPalette.getMustard(), colorPalette.getBlack(), colorPalette.getMoss(), colorPalette.getForest(), colorPalette.getForest(), colorPalette.getEmerald(), colorPalette.getWhite(), colorPalette.getTaupe(), colorPalette.getKhaki(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getOchre(), colorPalette.getEmerald(), colorPalette.getForest(), colorPalette.getSage(), colorPalette.getSage(), colorPalette.getKhaki(), colorPalette.getMustard(), colorPalette.getTeal(), colorPalette.getSky(), colorPalette.getGreen(), colorPalette.getStorm(), colorPalette.getLime(), colorPalette.getMint(), colorPalette.getLime(), colorPalette.getMint(), colorPalette.getWhite(), colorPalette.getLime(), colorPalette.getLime(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getDusk(), colorPalette.getStorm(), colorPalette.getDenim(), colorPalette.getPeriwinkle(), colorPalette.getSteel(), colorPalette.getMaroon(), colorPalette.getDusk(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getDusk(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getLime(), LiveDetailGradient.verticalGradient(colorPalette.getSage(), 0.0f, colorPalette.getForest(), 1.0f), false, null);
    }
}
