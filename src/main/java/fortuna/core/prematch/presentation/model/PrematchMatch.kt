/*
 * Holds what one prematch match row shows: ready-made strings, competitor icons and its odd matrix
 * state. It also carries the click handlers the row calls for the row itself, the dex label, the
 * odds and live markets.
 */
package fortuna.core.prematch.presentation.model

import melnotro.icon.ImageSource
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddMatrixState

/**
 * Every handler except liveMarketsButtonClick defaults to a no-op, so callers pass only the ones
 * they need; that one defaults to null.
 */
data class PrematchMatch(
    val id: String,
    val pellaDexLabel: String,
    val dateTimeInfo: String,
    val isPellaDexAvailable: Boolean,
    val marketsCount: String,
    val firstCompetitorName: String,
    val firstCompetitorIcon: ImageSource,
    val secondCompetitorName: String,
    val secondCompetitorIcon: ImageSource,
    val oddMatrixState: OddMatrixState,
    val liveMatchId: String?,
    val marketName: String,
    val showLabel: String,
    val liveLabel: String,
    val marketsLabel: String,
    val sportcastId: Int?,
    val liveMarketsButtonClick: (() -> Unit)? = null,
    val onClick: () -> Unit = {},
    val onPellaDexClick: () -> Unit = {},
    val onOddClicked: (OddBetParams) -> Unit = {},
    val onOddLongClicked: (OddBetParams) -> Unit = {},
)
