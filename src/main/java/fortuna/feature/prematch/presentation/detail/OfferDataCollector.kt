/*
 * Re-runs processSupportingOdds on each new offer's items against the current match detail;
 * emissions arriving before any detail exists are ignored.
 */
package fortuna.feature.prematch.presentation.detail

import kotlinx.coroutines.flow.FlowCollector

internal class OfferDataCollector(
    private val model: PrematchOfferViewModel,
) : FlowCollector<PrematchOfferViewModel.OfferData?> {
    override suspend fun emit(data: PrematchOfferViewModel.OfferData?) {
        model.matchDetailState.value?.let { detail ->
            model.processSupportingOdds(detail, data?.items)
        }
    }
}
