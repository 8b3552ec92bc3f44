package melnotro.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.lerp
import fortuna.core.compose.theme.AppThemeColors
import fortuna.core.compose.theme.AppThemePalette
import fortuna.core.compose.theme.LocalAppThemeColors
import fortuna.core.compose.theme.AppThemeTypography
import fortuna.core.compose.theme.LocalAppThemeTypography

/** The theme values under the name that its callers use; the same locals as AppTheme. */
object TabsColorPalette {
    /**
     * The theme's palette with its accent (the selected tab's name, the scrollable row's content and indicator)
     * halfway between the brand colour and its pair, onPrimary: the tab rows it is drawn on are the brand colour
     * (the competition), the surface (the arena) and dark (a profile), and the brand colour or its pair each
     * vanish on one of them.
     */
    val colorsPalette: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeColors.current.palette.run {
            AppThemeColors(AppThemePalette(lerp(primary, onPrimary, 0.5f), onPrimary, surface, surfaceLow, text, textSecondary, divider, error, success, warning, isDark, toolbar))
        }

    val colors: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeColors.current

    val typography: AppThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeTypography.current
}
