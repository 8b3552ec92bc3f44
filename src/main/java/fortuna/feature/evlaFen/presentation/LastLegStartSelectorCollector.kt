/*
 * Maps each emitted selection list to a last-leg start time selector and forwards it downstream;
 * its six options are a fixed list of Ending values built here rather than read from
 * configuration.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.model.JalvedorRequestOptions.Ending
import kotlinx.coroutines.flow.FlowCollector

class LastLegStartSelectorCollector(
    private val collector: FlowCollector<FilterType.SelectorType>,
    private val model: BaseFilterViewModel
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // The options go in the order written, from TODAY through TMW_PLUS_2; the selection is
        // read from model.endingsState and changes go through JalvedorLastLegStartStateLambda.
        collector.emit(
            BaseFilterViewModel.createFilterSelectorStatic(
                model = model,
                title = model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_LAST_LEG_START_TIME),
                selected = value,
                options = listOf(
                    Ending.TODAY,
                    Ending.TOMORROW,
                    Ending.H1,
                    Ending.H3,
                    Ending.TMW_PLUS_1,
                    Ending.TMW_PLUS_2
                ),
                selectedValues = model.endingsState,
                showValueAbbreviation = true,
                stateChangeAction = JalvedorLastLegStartStateLambda(model)
            )
        )
    }
}
