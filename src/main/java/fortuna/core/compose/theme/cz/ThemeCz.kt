/*
 * Wraps content in BrandTheme with this brand's three fixed colours, passing darkTheme through
 * unchanged.
 */
package fortuna.core.compose.theme.cz

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fortuna.core.compose.theme.BrandTheme

@Composable
fun ThemeCz(darkTheme: Boolean, content: @Composable () -> Unit) {
    BrandTheme(Color(0xFFFFDB01), Color(0xFF1C1C1C), Color(0xFF1C1C1C), darkTheme, content)
}
