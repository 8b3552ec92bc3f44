/*
 * Collects LoadMarketDataUseCase for the match id into a MatchDetailStateCollector, suspending for
 * as long as that flow is collected.
 */
package fortuna.feature.prematch.presentation.detail

import fortuna.feature.prematch.domain.usecase.LoadMarketDataUseCase

internal class MatchDetailLoader(
    private val matchId: String,
    private val model: PrematchOfferViewModel,
) {
    suspend fun load() {
        LoadMarketDataUseCase(matchId)()
            .collect(MatchDetailStateCollector(model))
    }
}
