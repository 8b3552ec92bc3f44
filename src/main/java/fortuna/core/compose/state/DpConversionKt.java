/*
 * Composable helper that takes a float, reads a composition local and returns, unchanged, the
 * value that one call on that local produces.
 */
package fortuna.core.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class DpConversionKt {
    public static final float dpToPx(float f, Composer composer, int i) {
        composer.x(1751363655);
        if (ComposerKt.O()) {
            ComposerKt.Z(1751363655, i, -1, "fortuna.core.compose.ui.dpToPx (Density.kt:7)");
        }
        // The composer and ComposerKt calls before and after this line come in matched pairs, and
        // they must stay balanced if the body changes.
        float x0 = composer.p(CompositionLocalsKt.e()).x0(f);
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        composer.O();
        return x0;
    }
}
