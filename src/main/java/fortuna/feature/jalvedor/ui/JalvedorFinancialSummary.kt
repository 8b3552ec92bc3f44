/*
 * Draws a financial summary card in Compose. From top to bottom it shows a retail header row with
 * a switch, a divider, one text row per summary entry, a second divider, and a championship row
 * with a checkbox. FinancialSummaryTextRow draws each entry and picks the value colour from that
 * entry's highlight flag. All text and flags come from the passed state. Only the checkbox reports
 * changes, through championshipState.onChecked.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.compose.ui.AppSwitch

import melnotro.checkbox.AppCheckboxColors
import androidx.compose.ui.draw.alpha
import app.payment.FinancialSummary
import app.payment.FinancialSummaryRow
import fortuna.core.compose.theme.AppTheme

@Composable
fun JalvedorFinancialSummary(
    state: FinancialSummary,
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.primaryBackground),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(start = 16.dp, end = 4.dp)
        ) {
            Text(
                text = state.retailState.title,
                color = AppTheme.colors.primaryTextColor,
            )
            // The switch mirrors switchState.isSelected and is drawn at 70% opacity. This call
            // passes it no change callback.
            AppSwitch(
                checked = state.retailState.switchState.isSelected,
                modifier = Modifier.alpha(0.7f),
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp),
            color = AppTheme.colors.secondaryContainer,
        )

        // Rows appear in list order. With an empty list, the two dividers sit next to each other.
        state.rows.forEach { row ->
            FinancialSummaryTextRow(
                data = row,
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp),
            color = AppTheme.colors.secondaryContainer,
        )

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(start = 16.dp)
        ) {
            Text(
                text = state.championshipState.tile,
                color = AppTheme.colors.primaryTextColor,
            )
            // The checked state is read from isValue and each toggle goes to onChecked. The box
            // shows a new state only when the caller recomposes with updated state.
            Checkbox(
                checked = state.championshipState.isValue,
                onCheckedChange = { state.championshipState.onChecked(it) },
                colors = AppCheckboxColors.colors(),
            )
        }
    }
}

/**
 * Draws one title and value pair at 14sp, pushed to opposite edges by SpaceBetween.
 */
@Composable
fun FinancialSummaryTextRow(
    data: FinancialSummaryRow,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
    ) {
        // A highlighted row shows its value in the primary text colour. Other rows use the
        // secondary colour, the same as the title.
        val valueColor = if (data.isHighlighted) {
            AppTheme.colors.primaryTextColor
        } else {
            AppTheme.colors.secondaryTextColor
        }
        Text(
            text = data.title,
            color = AppTheme.colors.secondaryTextColor,
            fontSize = 14.sp,
        )
        // The value is always bold. Only its colour depends on isHighlighted.
        Text(
            text = data.value,
            color = valueColor,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
        )
    }
}
