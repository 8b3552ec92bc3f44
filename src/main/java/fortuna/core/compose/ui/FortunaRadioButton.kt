/*
 * Draws a 16dp radio indicator on a Canvas as a filled outer circle with a smaller inner circle on
 * top, both coloured from the state's isSelected flag.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.compose.state.RadioButtonState
import fortuna.core.compose.theme.AppTheme

@Composable
fun FortunaRadioButton(
    fortunaRadioButtonState: RadioButtonState,
    modifier: Modifier = Modifier
) {
    // When not selected, both circles use the inactive colour, so the indicator shows as one solid
    // disc.
    val insideColor =
        if (fortunaRadioButtonState.isSelected) {
            AppTheme.colors.onPrimary
        } else {
            AppTheme.colors.inactive
        }
    val outsideColor =
        if (fortunaRadioButtonState.isSelected) {
            AppTheme.colors.primary
        } else {
            AppTheme.colors.inactive
        }
    // The outer circle fills the canvas; the inner radius is a quarter of the smaller side, 4dp
    // here, so its diameter is half the outer one.
    Canvas(
        modifier = modifier.size(16.dp),
        onDraw = {
            drawCircle(color = outsideColor)
            drawCircle(color = insideColor, radius = size.minDimension / 4)
        }
    )
}
