/*
 * Builds the dark LiveDetailColors. Each call makes a new object, filled by position from
 * ColorPalette and followed by a vertical gradient, the flag true and a trailing null.
 */
package melnotro.livedetail3;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import kotlin.collections.CollectionsKt;

public final class DarkColorSchemeKt {
    public static final LiveDetailColors createDarkColorScheme() {
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        // Every color argument is a plain long, so the constructor cannot catch two slots being
        // swapped. Adding or reordering a slot in LiveDetailColors means editing this list and the
        // light list to match. The gradient is built from White with 0.0f and Ivory with 1.0f. The
        // boolean is true here, where the light scheme passes false, and the trailing null is the
        // same in both.
        return new LiveDetailColors(colorPalette.getSand(), colorPalette.getSand(), colorPalette.getBeige(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getIvory(), colorPalette.getSand(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getOlive(), colorPalette.getOchre(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getGold(), colorPalette.getSand(), colorPalette.getBeige(), colorPalette.getIvory(), colorPalette.getTaupe(), colorPalette.getOchre(), colorPalette.getMustard(), colorPalette.getPink(), colorPalette.getLavender(), colorPalette.getLavender(), colorPalette.getStorm(), colorPalette.getPink(), colorPalette.getLavender(), colorPalette.getPink(), colorPalette.getLavender(), colorPalette.getWhite(), colorPalette.getPink(), colorPalette.getPink(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getDusk(), colorPalette.getDawn(), colorPalette.getDenim(), colorPalette.getAzure(), colorPalette.getSteel(), colorPalette.getMaroon(), colorPalette.getDusk(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getDusk(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getPink(), LiveDetailGradient.verticalGradient(colorPalette.getWhite(), 0.0f, colorPalette.getIvory(), 1.0f), true, null);
    }
}
