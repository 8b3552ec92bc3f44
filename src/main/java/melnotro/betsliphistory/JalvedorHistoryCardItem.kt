/*
 * Holds the display-ready strings of one history card, plus the raw result and the winning and
 * losing shares; placementDateTime and description may be null.
 */
package melnotro.betsliphistory

import fortuna.core.jalvedorHistory.model.JalvedorResult

data class JalvedorHistoryCardItem(
    val placementDateTime: String?,
    val number: String,
    val id: String,
    val type: String,
    val title: String,
    val description: String?,
    val stake: String,
    val stakeTitle: String,
    val oddsTotal: String,
    val oddsTotalTitle: String,
    val potentialWinning: String,
    val potentialWinningTitle: String,
    val result: JalvedorResult,
    val statePercentages: StatePercentages,
    val cashOutButtonTitle: String,
)
