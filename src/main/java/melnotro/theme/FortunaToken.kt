package melnotro.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import fortuna.core.compose.theme.AppThemeColors
import fortuna.core.compose.theme.LocalAppThemeColors
import fortuna.core.compose.theme.AppThemeTypography
import fortuna.core.compose.theme.LocalAppThemeTypography

/** The theme values under the name that its callers use; the same locals as AppTheme. */
object FortunaToken {
    val color: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeColors.current

    val typography: AppThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeTypography.current
}
