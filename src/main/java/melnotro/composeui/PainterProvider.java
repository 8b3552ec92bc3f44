/*
 * Supplies a Painter from inside composition, given the Composer and an int argument.
 */
package melnotro.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public interface PainterProvider {
    Painter getPainter(Composer composer, int i);
}
