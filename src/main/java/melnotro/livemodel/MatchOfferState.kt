package melnotro.livemodel

import melnotro.odds2.OddBetParams
import melnotro.odds2.OddMatrixState

/**
 * One market card of the live detail overview: its title, the description that the info button
 * shows, and its odds with their click callbacks. The card reads the description as its label and
 * the callbacks as the first (click) and second (long click).
 */
data class MatchOfferState(
    val id: String,
    val title: String,
    val description: String,
    val showDescription: Boolean,
    val odds: OddMatrixState,
    val onOddClick: (OddBetParams) -> Unit,
    val onLongOddClick: (OddBetParams) -> Unit,
) {
    val label: String get() = description

    val infoButtonVisible: Boolean get() = showDescription

    val first: (OddBetParams) -> Unit get() = onOddClick

    val second: (OddBetParams) -> Unit get() = onLongOddClick
}
