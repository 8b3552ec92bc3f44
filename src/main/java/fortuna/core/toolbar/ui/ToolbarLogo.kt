/*
 * Draws the logo painter supplied through Koin as a white-tinted icon, padded 8 dp at the start
 * and 4 dp at the bottom.
 */
package fortuna.core.toolbar.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import melnotro.composeui.PainterProvider
import org.koin.compose.koinInject

@Composable
fun ToolbarLogo() {
    // Whichever PainterProvider Koin binds decides the image shown, and the white tint replaces
    // that image's own colors.
    val logo: PainterProvider = koinInject()

    Icon(
        painter = logo.painter,
        contentDescription = null,
        modifier = Modifier
            .padding(
                start = 8.dp,
                bottom = 4.dp,
            ),
        tint = Color.White,
    )
}
