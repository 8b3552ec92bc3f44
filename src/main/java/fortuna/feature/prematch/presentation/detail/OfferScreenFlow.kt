package fortuna.feature.prematch.presentation.detail

import melnotro.d00.c
import melnotro.d00.d

internal class OfferScreenFlow(
    private val upstream: c<PrematchOfferViewModel.OfferData?>,
    private val model: PrematchOfferViewModel,
) : c<PrematchOfferViewModel.OfferScreenState?> {
    /**
     * Each collection maps upstream offer data to screen state, with null staying null.
     */
    override suspend fun b(collector: d<PrematchOfferViewModel.OfferScreenState?>) {
        upstream.b(OfferScreenMappingCollector(collector, model))
    }
}
