package fortuna.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import fortuna.core.compose.theme.tokens.LocalFegColors
import fortuna.core.compose.theme.tokens.fegColors

/** What the composables read from the theme that AppTheme(...) provides. */
object AppTheme {
    val colors: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeColors.current

    val typography: AppThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeTypography.current

    val theme: AppThemeStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalAppThemeStyle.current
}

/** The toolbar colours of the theme. */
@Immutable
class AppThemeStyle(
    val toolbarBackground: Color,
    val toolbarItemTint: Color,
    val toolbarItemTintEmphasis: Color,
)

val LocalAppThemeStyle = staticCompositionLocalOf {
    AppThemeStyle(Color(0xFF1C1C1C), Color.White, Color(0xFFFFDB01))
}

/** Provides every theme local for one brand's colours; ThemeCz, ThemeHr and ThemeCasa call it. */
@Composable
fun BrandTheme(
    primary: Color,
    onPrimary: Color,
    toolbar: Color,
    darkTheme: Boolean,
    content: @Composable () -> Unit
) {
    val colors = remember(primary, onPrimary, toolbar, darkTheme) {
        AppThemeColors(appThemePalette(primary, onPrimary, darkTheme, toolbar))
    }
    val fortunaColors = remember(primary, onPrimary, darkTheme) { fortunaColors(primary, onPrimary, darkTheme) }
    val feg = remember(darkTheme) { fegColors(darkTheme) }
    val style = remember(toolbar, primary) { AppThemeStyle(toolbar, Color.White, primary) }
    CompositionLocalProvider(
        LocalAppThemeColors provides colors,
        LocalAppThemeTypography provides AppThemeTypography(),
        LocalAppThemeStyle provides style,
        LocalFortunaColors provides fortunaColors,
        LocalFegColors provides feg,
        // a Text or Icon given no colour takes the theme's text colour (Material's own default is black)
        androidx.compose.material.LocalContentColor provides colors.text,
        androidx.compose.material3.LocalContentColor provides colors.text,
        content = content
    )
}
