package melnotro.home

import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.OddAnalytics
import melnotro.odds2.OddBetParams

/**
 * Handles a click on a premade accumulator's odd; the long click passes no analytics.
 */
interface clearResult {
    suspend operator fun invoke(betParams: OddBetParams, market: MarketItem, analytics: OddAnalytics? = null)
}
