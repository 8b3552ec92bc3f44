package app.odds

import fortuna.core.odds.data.OddAnalytics
import melnotro.matchpreview.UpcomingEventPage
import melnotro.odds.binding.MarketBinder
import melnotro.odds2.OddBetParams

/**
 * MarketBinder for lists of UpcomingEventPage, implemented by PrematchOddsProcessor. Its callers click and
 * long-click odds by name (named arguments, so the interface is Kotlin).
 */
interface PrematchOddsHandler : MarketBinder<List<UpcomingEventPage>> {

    suspend fun onOddClick(odd: OddBetParams, competitionDetails: List<UpcomingEventPage>, analyticsData: OddAnalytics) =
        bindItemAsync(odd, competitionDetails, analyticsData)

    fun onOddLongClick(odd: OddBetParams, competitionDetails: List<UpcomingEventPage>) = bindState(odd, competitionDetails)
}
