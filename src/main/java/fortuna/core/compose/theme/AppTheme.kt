package fortuna.core.compose.theme

import androidx.compose.runtime.Composable

import fortuna.core.brand.model.Brand
import fortuna.core.compose.theme.casa.ThemeCasa
import fortuna.core.compose.theme.cz.ThemeCz
import fortuna.core.compose.theme.hr.ThemeHr

@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    brand: Brand,
    // The names some callers give the dark flag; any of the three set turns the dark theme on.
    isDarkTheme: Boolean = false,
    isDark: Boolean = false,
    content: @Composable () -> Unit
) {
    val darkTheme = darkTheme || isDarkTheme || isDark
    // Any brand without its own branch falls back to the CZ theme instead of failing.
    when (brand) {
        Brand.CZ -> ThemeCz(darkTheme = darkTheme, content = content)
        Brand.HR -> ThemeHr(darkTheme = darkTheme, content = content)
        Brand.CP -> ThemeCasa(darkTheme = darkTheme, content = content)
        else -> ThemeCz(darkTheme = darkTheme, content = content)
    }
}
