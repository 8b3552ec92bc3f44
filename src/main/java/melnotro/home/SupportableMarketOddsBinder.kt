package melnotro.home

import fortuna.core.odds.data.OddAnalytics
import fortuna.core.odds.data.SupportableMarket
import melnotro.odds.binding.MarketBinder
import melnotro.odds2.OddBetParams

/** Toggles an odd of a market on the jalvedor (a click) or opens its quick bet (a long click). */
interface SupportableMarketOddsBinder : MarketBinder<SupportableMarket> {
    suspend operator fun invoke(odd: OddBetParams, market: SupportableMarket, analytics: OddAnalytics?) {
        bindItemAsync(odd, market, analytics)
    }

    operator fun invoke(odd: OddBetParams, market: SupportableMarket) {
        bindState(odd, market)
    }
}

/** The premade accumulators' odd clicks (bound to PrematchMarketProcessor). */
typealias ClearResult = SupportableMarketOddsBinder

typealias clearResult = SupportableMarketOddsBinder
