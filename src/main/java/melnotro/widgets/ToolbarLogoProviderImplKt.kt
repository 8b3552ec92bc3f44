/*
 * Supplies the toolbar logo as a Compose painter loaded from the logo_toolbar drawable; the getter
 * is composable, so it must be read inside composition.
 */
package melnotro.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import cz.pelvalin.fortuna.ro.R
import melnotro.composeui.PainterProvider

/** The toolbar logo (ToolbarLogoProviderImpl.java is the decompiled form). */
class ToolbarLogoProviderImpl : PainterProvider {
    override val painter: Painter
        @Composable get() = painterResource(R.drawable.logo_toolbar)
}
