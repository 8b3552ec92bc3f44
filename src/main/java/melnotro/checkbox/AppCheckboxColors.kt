package melnotro.checkbox

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import fortuna.core.compose.theme.AppTheme

/** The app's checkbox colours: checked in the theme's primary colour, the check mark on it. */
object AppCheckboxColors {
    @Composable
    fun colors(): CheckboxColors = CheckboxDefaults.colors(
        checkedColor = AppTheme.colors.primary,
        checkmarkColor = AppTheme.colors.onPrimary,
    )
}
