/*
 * Builds one fixed LiveDetailTheme from ColorPalette colors, a white-to-ivory gradient with stops
 * at 0.0 and 1.0, the flag true and a trailing null. Each call constructs a new theme. The colors
 * are matched to constructor parameters by position only, so reordering or dropping one shifts the
 * meaning of every later argument.
 */
package melnotro.livedetail3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;
import kotlin.collections.CollectionsKt;

public final class LiveDetailStateFactoryD {
    public static final LiveDetailTheme create() {
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        // Matches LiveDetailStateFactoryB in its opening colors, gradient and flag. In a later run
        // this one uses teal and green where B uses light amber, peach and blue. Its dawn, denim
        // and azure group is the same as B's.
        return new LiveDetailTheme(colorPalette.getSand(), colorPalette.getSand(), colorPalette.getBeige(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getIvory(), colorPalette.getSand(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getOlive(), colorPalette.getOchre(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getGold(), colorPalette.getSand(), colorPalette.getBeige(), colorPalette.getIvory(), colorPalette.getTaupe(), colorPalette.getOchre(), colorPalette.getMustard(), colorPalette.getTeal(), colorPalette.getGreen(), colorPalette.getGreen(), colorPalette.getStorm(), colorPalette.getTeal(), colorPalette.getGreen(), colorPalette.getTeal(), colorPalette.getGreen(), colorPalette.getWhite(), colorPalette.getTeal(), colorPalette.getTeal(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getDusk(), colorPalette.getDawn(), colorPalette.getDenim(), colorPalette.getAzure(), colorPalette.getSteel(), colorPalette.getMaroon(), colorPalette.getDusk(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getDusk(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getTeal(), LiveDetailGradient.verticalGradient(colorPalette.getWhite(), 0.0f, colorPalette.getIvory(), 1.0f), true, null);
    }
}
