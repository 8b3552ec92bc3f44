package fortuna.feature.prematch.presentation.detail

import melnotro.d00.c
import melnotro.d00.d

internal class PrematchLabelsFlow(
    private val upstream: c<List<Int>?>,
    private val model: PrematchOfferViewModel,
) : c<Map<Int, String>> {
    /**
     * Upstream id lists reach the collector as label maps.
     */
    override suspend fun b(collector: d<Map<Int, String>>) {
        upstream.b(LabelsMappingCollector(collector, model))
    }
}
