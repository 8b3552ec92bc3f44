/*
 * Cold flow that maps each upstream offer data to a screen state through
 * OfferScreenMappingCollector; every collect call collects the upstream again.
 */
package fortuna.feature.prematch.presentation.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OfferScreenFlow(
    private val upstream: Flow<PrematchOfferViewModel.OfferData?>,
    private val model: PrematchOfferViewModel,
) : Flow<PrematchOfferViewModel.OfferScreenState?> {
    override suspend fun collect(collector: FlowCollector<PrematchOfferViewModel.OfferScreenState?>) {
        upstream.collect(OfferScreenMappingCollector(collector, model))
    }
}
