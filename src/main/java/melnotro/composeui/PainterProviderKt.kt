package melnotro.composeui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Gives a painter during composition. Written in Kotlin because the getter is composable;
 * PainterProvider.java is the decompiled form.
 */
interface PainterProvider {
    val painter: Painter
        @Composable get
}
