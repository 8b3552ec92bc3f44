package fortuna.feature.prematch.presentation.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes supporting odds only when the current offer has a detail and card states can be built.
 */
internal class MatchLabelsCollector(
    private val model: PrematchOfferViewModel,
) : FlowCollector<Map<Int, String>> {
    // New labels only trigger a refresh of the current offer; the map itself is not used here
    override suspend fun emit(value: Map<Int, String>) {
        val data = model.cardsState.value
        data?.detail?.let { detail ->
            data.toCardStates()?.let {
                model.processSupportingOdds(detail, data.items)
            }
        }
    }
}
