/*
 * Shows a dropdown-style selector: the label of the currently selected item, followed by a down
 * arrow, in fixed grey colors. Clicks go straight to the state's onClick.
 */
package fortuna.feature.evlaFen.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fortuna.core.compose.ui.ods.SelectionButtonState
import melnotro.resources.R
import fortuna.core.compose.theme.AppTheme

@Composable
fun SelectionButton(
    state: SelectionButtonState,
    modifier: Modifier = Modifier,
) {
    // Unlike FilterButton, the colors here never change with state: grey background and dim text.
    EvlaFenButton(
        onClick = state.onClick,
        modifier = modifier,
        colors =
            ButtonDefaults.buttonColors(
                AppTheme.colors.f2Grey100,
                AppTheme.colors.textGreyDim,
            ),
    ) {
        // The label comes from the first item whose selectionState.isSelected is true. If items is
        // empty, nothing is selected or that label is null, an empty string is shown.
        Text(text = state.items.firstOrNull { it.selectionState.isSelected }?.label.orEmpty())
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
        )
    }
}
