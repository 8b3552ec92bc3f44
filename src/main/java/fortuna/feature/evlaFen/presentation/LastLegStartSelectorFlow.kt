/*
 * Adapts an upstream flow of selection lists into last-leg start selectors by wrapping each
 * downstream collector in LastLegStartSelectorCollector.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastLegStartSelectorFlow(
    private val upstream: Flow<List<*>>,
    private val model: BaseFilterViewModel
) : Flow<FilterType.SelectorType> {
    override suspend fun collect(collector: FlowCollector<FilterType.SelectorType>) {
        upstream.collect(LastLegStartSelectorCollector(collector, model))
    }
}
