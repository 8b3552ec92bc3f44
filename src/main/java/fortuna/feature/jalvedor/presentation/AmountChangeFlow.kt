/*
 * Maps each jalvedor emitted by the source to its total stake, collecting the source anew for
 * every downstream collector through AmountChangeCollector.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.Jalvedor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmountChangeFlow(
    private val source: Flow<Jalvedor?>,
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        source.collect(AmountChangeCollector(collector))
    }
}
