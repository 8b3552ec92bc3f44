/*
 * Cold flow that turns upstream id lists into label maps through LabelsMappingCollector, which
 * also refreshes marketChecker on each emission.
 */
package fortuna.feature.prematch.presentation.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrematchLabelsFlow(
    private val upstream: Flow<List<Int>?>,
    private val model: PrematchOfferViewModel,
) : Flow<Map<Int, String>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, String>>) {
        upstream.collect(LabelsMappingCollector(collector, model))
    }
}
