/*
 * Sends each state from the market-data load to the model: success data goes to matchDetailState
 * and then to loadMatchDetail, while any other state stores the localized empty-market-list text
 * through setPendingMarketId.
 */
package fortuna.feature.prematch.presentation.detail

import fortuna.core.localisation.domain.StringKey
import fortuna.feature.prematch.domain.usecase.MatchDetailState
import kotlinx.coroutines.flow.FlowCollector

internal class MatchDetailStateCollector(
    private val model: PrematchOfferViewModel,
) : FlowCollector<MatchDetailState> {
    override suspend fun emit(value: MatchDetailState) {
        when (value) {
            is MatchDetailState.MatchDetailSuccess -> {
                // Published before loading starts.
                model.matchDetailState.emit(value.data)
                model.loadMatchDetail(value.data)
            }
            else -> model.setPendingMarketId(model.strings.getString(StringKey.PREMATCH_MARKET_LIST_EMPTY))
        }
    }
}
