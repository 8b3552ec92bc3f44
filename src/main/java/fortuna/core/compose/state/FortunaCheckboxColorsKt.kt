/*
 * Supplies Material checkbox colours from eight fixed values: each override picks one by the
 * enabled flag and toggle state and wraps it in rememberUpdatedState, and default() fills the
 * eight from the current AppTheme colours, so it can only be called from composable code.
 */
package fortuna.core.compose.state

import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import fortuna.core.compose.theme.AppTheme

/**
 * The checkbox colours of the theme. Written in Kotlin because CheckboxColors' members are
 * composable; FortunaCheckboxColors.java is the decompiled form.
 */
@Immutable
class FortunaCheckboxColors(
    private val checkedCheckmarkColor: Color,
    private val uncheckedCheckmarkColor: Color,
    private val checkedBoxColor: Color,
    private val uncheckedBoxColor: Color,
    private val checkedBorderColor: Color,
    private val uncheckedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val disabledBoxColor: Color,
) : CheckboxColors {
    /**
     * There is no disabled case here: only Off gives the unchecked checkmark, so On and
     * Indeterminate both give the checked one, enabled or not.
     */
    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> =
        rememberUpdatedState(if (state == ToggleableState.Off) uncheckedCheckmarkColor else checkedCheckmarkColor)

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> =
        rememberUpdatedState(
            when {
                // Disabled is tested first, so a disabled box takes disabledBoxColor whatever its
                // toggle state; after that comes Off, and Indeterminate falls through to the
                // checked colour.
                !enabled -> disabledBoxColor
                state == ToggleableState.Off -> uncheckedBoxColor
                else -> checkedBoxColor
            }
        )

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> =
        rememberUpdatedState(
            when {
                // Same order as boxColor: disabled, then Off, then On or Indeterminate.
                !enabled -> disabledBorderColor
                state == ToggleableState.Off -> uncheckedBorderColor
                else -> checkedBorderColor
            }
        )

    companion object {
        // The unchecked box and checkmark are transparent, so an unchecked box shows only its
        // border; the disabled box and border share checkboxDisabled, which is palette.divider.
        @Composable
        fun default(): FortunaCheckboxColors =
            FortunaCheckboxColors(
                checkedCheckmarkColor = AppTheme.colors.onPrimary,
                uncheckedCheckmarkColor = Color.Transparent,
                checkedBoxColor = AppTheme.colors.primary,
                uncheckedBoxColor = Color.Transparent,
                checkedBorderColor = AppTheme.colors.primary,
                uncheckedBorderColor = AppTheme.colors.border,
                disabledBorderColor = AppTheme.colors.checkboxDisabled,
                disabledBoxColor = AppTheme.colors.checkboxDisabled,
            )
    }
}
