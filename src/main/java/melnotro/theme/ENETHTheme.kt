package melnotro.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import fortuna.core.compose.theme.AppThemeColors
import fortuna.core.compose.theme.LocalAppThemeColors

/** The theme values under the name that its callers use; the same locals as AppTheme. */
object ENETHTheme {
    val colors: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeColors.current
}
