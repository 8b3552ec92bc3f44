/*
 * Holds everything one premade accumulator card draws, along with the market, event and selection
 * ids it refers to, and both its current and previous value.
 */
package fortuna.feature.home.presentation

import melnotro.trackerdata.MarketSupportData

/**
 * One premade accumulator card of the home page.
 */
data class PremadeAkoState(
    val eventName: String,
    val description: String,
    val color: Color,
    val date: String,
    val selected: Boolean,
    val oddBoosterText: String,
    val value: Double,
    val previousValue: Double,
    val supportGroup: MarketSupportData?,
    val supportGroupEx: MarketSupportData?,
    val marketId: String,
    val eventId: String,
    val info: Int,
    val selectionId: Int,
) {
    /**
     * Holds only colour names; no colour value is kept here.
     */
    enum class Color {
        GREEN,
        ORANGE,
        RED,
        DARK,
        BLUE,
        PURPLE,
    }
}
