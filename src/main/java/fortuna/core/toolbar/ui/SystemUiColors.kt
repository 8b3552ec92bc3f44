/*
 * Colors the system navigation bar with the theme's toolbar background and the status bar with the
 * given background, and picks dark status icons when that background is light.
 */
package fortuna.core.toolbar.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import fortuna.core.compose.theme.AppTheme

@Composable
fun SystemUiColors(background: Color) {
    val systemUiController = rememberSystemUiController()
    val navBarColor = AppTheme.theme.toolbarBackground
    // Colors are reapplied when the controller, background or navBarColor changes.
    DisposableEffect(systemUiController, background, navBarColor) {
        systemUiController.setNavigationBarColor(navBarColor)
        systemUiController.setStatusBarColor(
            background,
            darkIcons = background.luminance() > 0.5,
        )
        onDispose { }
    }
}
