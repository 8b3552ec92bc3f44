/*
 * Wraps content in BrandTheme with this brand's three fixed colours, passing darkTheme through
 * unchanged.
 */
package fortuna.core.compose.theme.hr

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fortuna.core.compose.theme.BrandTheme

@Composable
fun ThemeHr(darkTheme: Boolean, content: @Composable () -> Unit) {
    BrandTheme(Color(0xFF0A3A7E), Color.White, Color(0xFF0A3A7E), darkTheme, content)
}
