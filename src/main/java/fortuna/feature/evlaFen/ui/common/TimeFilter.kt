/*
 * Renders a horizontally scrolling row of buttons spaced 8 dp apart, one per entry in the state's
 * button list. Each entry supplies its own label, selection flag and click handler, so the row
 * keeps no state of its own.
 */
package fortuna.feature.evlaFen.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.compose.theme.AppTheme
import ticket.ui.TimeFilterState

@Composable
fun TimeFilter(
    state: TimeFilterState,
    modifier: Modifier = Modifier
) = LazyRow(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
) {
    // Inside this lambda, state is the single button entry, shadowing the parameter; with no keys,
    // items are tracked by position.
    items(state.buttons, contentType = { null }) { state ->
        val colors = if (state.selected) {
            ButtonDefaults.buttonColors(AppTheme.colors.selectedButtonBackground, AppTheme.colors.selectedButtonContent)
        } else {
            ButtonDefaults.buttonColors(AppTheme.colors.buttonBackground, AppTheme.colors.buttonContent)
        }
        EvlaFenButton(
            onClick = state.onClick,
            colors = colors
        ) {
            Text(
                text = state.text,
                maxLines = 1
            )
        }
    }
}
