/*
 * Builds one fixed LiveDetailTheme from colors of the shared ColorPalette instance, plus a
 * gradient with stops at 0.0 and 1.0, a boolean and a trailing null. Each call constructs a new
 * theme with the same values. The arguments are purely positional, so inserting, removing or
 * reordering one shifts every later color into another slot of the LiveDetailTheme constructor.
 */
package melnotro.livedetail3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;
import kotlin.collections.CollectionsKt;

public final class LiveDetailStateFactoryA {
    public static final LiveDetailTheme create() {
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        // Shares its leading colors, the sage-to-forest gradient and the false flag with
        // LiveDetailStateFactoryC. The two differ in a later run of arguments, where this one uses
        // light amber, cream and peach and C uses teal, sky, lime and mint.
        return new LiveDetailTheme(colorPalette.getEmerald(), colorPalette.getOlive(), colorPalette.getMustard(), colorPalette.getSage(), colorPalette.getForest(), colorPalette.getMoss(), colorPalette.getOlive(), colorPalette.getMustard(), colorPalette.getBlack(), colorPalette.getMoss(), colorPalette.getForest(), colorPalette.getForest(), colorPalette.getEmerald(), colorPalette.getWhite(), colorPalette.getTaupe(), colorPalette.getKhaki(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getOchre(), colorPalette.getEmerald(), colorPalette.getForest(), colorPalette.getSage(), colorPalette.getSage(), colorPalette.getKhaki(), colorPalette.getMustard(), colorPalette.getLightAmber(), colorPalette.getCream(), colorPalette.getPeach(), colorPalette.getStorm(), colorPalette.getLightAmber(), colorPalette.getCream(), colorPalette.getLightAmber(), colorPalette.getCream(), colorPalette.getBlack(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getDusk(), colorPalette.getStorm(), colorPalette.getDenim(), colorPalette.getPeriwinkle(), colorPalette.getSteel(), colorPalette.getMaroon(), colorPalette.getDusk(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getLightAmber(), LiveDetailGradient.verticalGradient(colorPalette.getSage(), 0.0f, colorPalette.getForest(), 1.0f), false, null);
    }
}
