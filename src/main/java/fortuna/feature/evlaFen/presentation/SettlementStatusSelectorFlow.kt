/*
 * Adapts an upstream flow of selection lists into settlement status selectors; each collect call
 * wraps the downstream collector in a new SettlementStatusSelectorCollector.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettlementStatusSelectorFlow(
    private val upstream: Flow<List<*>>,
    private val model: BaseFilterViewModel
) : Flow<FilterType.SelectorType> {
    override suspend fun collect(collector: FlowCollector<FilterType.SelectorType>) {
        upstream.collect(SettlementStatusSelectorCollector(collector, model))
    }
}
