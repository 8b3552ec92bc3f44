/*
 * Builds one fixed LiveDetailTheme from ColorPalette colors, a gradient running from white at 0.0
 * to ivory at 1.0, the flag true and a trailing null. A fresh theme is constructed on every call.
 * Because the constructor takes its colors by position only, a change to one argument's place
 * moves every color after it into a different slot.
 */
package melnotro.livedetail3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;
import kotlin.collections.CollectionsKt;

public final class LiveDetailStateFactoryB {
    public static final LiveDetailTheme create() {
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        // Matches LiveDetailStateFactoryD in its leading colors, gradient and flag. In a later run
        // this one uses light amber, peach and blue where D uses teal and green. Compared with
        // factory A it uses dawn and azure where A uses storm and periwinkle.
        return new LiveDetailTheme(colorPalette.getSand(), colorPalette.getSand(), colorPalette.getBeige(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getWhite(), colorPalette.getIvory(), colorPalette.getIvory(), colorPalette.getSand(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getOlive(), colorPalette.getOchre(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getGold(), colorPalette.getSand(), colorPalette.getBeige(), colorPalette.getIvory(), colorPalette.getTaupe(), colorPalette.getOchre(), colorPalette.getMustard(), colorPalette.getLightAmber(), colorPalette.getPeach(), colorPalette.getPeach(), colorPalette.getStorm(), colorPalette.getLightAmber(), colorPalette.getPeach(), colorPalette.getLightAmber(), colorPalette.getPeach(), colorPalette.getBlack(), colorPalette.getLightAmber(), colorPalette.getBlue(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getBlack(), colorPalette.getWhite(), colorPalette.getDusk(), colorPalette.getDawn(), colorPalette.getDenim(), colorPalette.getAzure(), colorPalette.getSteel(), colorPalette.getMaroon(), colorPalette.getDusk(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getLightAmber(), colorPalette.getWhite(), colorPalette.getBlack(), colorPalette.getBlue(), LiveDetailGradient.verticalGradient(colorPalette.getWhite(), 0.0f, colorPalette.getIvory(), 1.0f), true, null);
    }
}
