/*
 * Draws a round status badge for a history card item. statusColorRes maps the item's result to a
 * drawable, and JalvedorStatusIndicator fills its box with that image. Only for WAITING results
 * does it also overlay two ring progress indicators built from the item's percentages. The image
 * and both rings fill the same box, so the caller's modifier sets the badge size.
 */
package fortuna.feature.jalvedorHistory.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import fortuna.core.jalvedorHistory.model.JalvedorResult

import melnotro.betsliphistory.JalvedorHistoryCardItem
import melnotro.betsliphistory.StatePercentages
import melnotro.theme.FortunaTheme

@Composable
fun JalvedorStatusIndicator(
    jalvedorHistoryCardItem: JalvedorHistoryCardItem,
    modifier: Modifier
) {
    // Box stacks its children, so the image sits beneath any rings drawn after it.
    Box(modifier) {
        Image(
            painter = painterResource(statusColorRes(jalvedorHistoryCardItem.result)),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
        )

        if (jalvedorHistoryCardItem.result == JalvedorResult.WAITING) {
            JalvedorStatusWaitingIndicator(jalvedorHistoryCardItem.statePercentages)
        }
    }
}

@Composable
fun JalvedorStatusWaitingIndicator(
    statePercentages: StatePercentages,
    colorWinning: Color = FortunaTheme.colors.secondaryS500,
    colorLosing: Color = FortunaTheme.colors.secondaryS200
) {
    // The losing share is drawn beneath, the winning share on top of it.
    CircularProgressIndicator(
        progress = statePercentages.losingPercentage + statePercentages.winningPercentage,
        modifier = Modifier.fillMaxSize(),
        color = colorLosing,
        strokeWidth = 2.dp
    )

    // Drawn second, so it covers the start of the losing ring. For example, winning 0.3 and losing
    // 0.2 give a losing ring reaching 0.5 whose first 0.3 is hidden, leaving 0.2 of it visible.
    CircularProgressIndicator(
        progress = statePercentages.winningPercentage,
        modifier = Modifier.fillMaxSize(),
        color = colorWinning,
        strokeWidth = 2.dp
    )
}

/**
 * Maps each result to a drawable resource id. WINNING and PAID_OUT share green, and VOIDED and
 * CANCELLED share gray. Any result not listed falls to the default drawable.
 */
fun statusColorRes(result: JalvedorResult) = when (result) {
    JalvedorResult.WINNING,
    JalvedorResult.PAID_OUT -> melnotro.jalvedorHistoryResources.R.drawable.ic_jalvedor_history_floating_indicators_green

    JalvedorResult.LOSING -> melnotro.jalvedorHistoryResources.R.drawable.ic_jalvedor_history_floating_indicators_red
    JalvedorResult.EARLY_CASHED_OUT -> melnotro.jalvedorHistoryResources.R.drawable.ic_jalvedor_history_floating_indicators_yellow
    JalvedorResult.PREPARED -> melnotro.jalvedorHistoryResources.R.drawable.ic_jalvedor_history_floating_indicators_light_green
    JalvedorResult.VOIDED,
    JalvedorResult.CANCELLED -> melnotro.jalvedorHistoryResources.R.drawable.ic_jalvedor_history_floating_indicators_gray
    JalvedorResult.WAITING -> melnotro.jalvedorHistoryResources.R.drawable.ic_jalvedor_history_floating_indicators_blue
    else -> melnotro.jalvedorHistoryResources.R.drawable.ic_jalvedor_history_floating_indicators_default
}
