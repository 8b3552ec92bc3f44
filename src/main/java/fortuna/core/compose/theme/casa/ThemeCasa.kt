/*
 * Wraps content in BrandTheme with this brand's three fixed colours, passing darkTheme through
 * unchanged.
 */
package fortuna.core.compose.theme.casa

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fortuna.core.compose.theme.BrandTheme

@Composable
fun ThemeCasa(darkTheme: Boolean, content: @Composable () -> Unit) {
    BrandTheme(Color(0xFF00A651), Color.White, Color(0xFF003B1D), darkTheme, content)
}
