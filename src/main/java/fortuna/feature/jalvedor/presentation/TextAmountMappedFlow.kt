/*
 * Turns a flow of nullable amounts into a flow of Doubles. It collects the upstream through a
 * collector that drops nulls.
 */
package fortuna.feature.jalvedor.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextAmountMappedFlow(
    private val upstream: Flow<Double?>,
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // Each collect call starts a new upstream collection with its own wrapping collector.
        upstream.collect(TextAmountMappedCollector(collector))
    }
}
