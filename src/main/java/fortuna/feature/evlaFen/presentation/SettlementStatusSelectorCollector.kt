/*
 * Maps each emitted selection list to a settlement status selector and forwards it downstream; its
 * options come from model.filterConfiguration.jalvedorState, not from model.configuration.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey
import kotlinx.coroutines.flow.FlowCollector

class SettlementStatusSelectorCollector(
    private val collector: FlowCollector<FilterType.SelectorType>,
    private val model: BaseFilterViewModel
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Abbreviations are off; the current selection is read from model.jalvedorStatesState and
        // changes go through JalvedorSettlementStatusStateLambda.
        collector.emit(
            BaseFilterViewModel.createFilterSelectorStatic(
                model = model,
                title = model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_TICKET_SETTLEMENT_STATUS),
                selected = value,
                options = model.filterConfiguration.jalvedorState,
                selectedValues = model.jalvedorStatesState,
                showValueAbbreviation = false,
                stateChangeAction = JalvedorSettlementStatusStateLambda(model)
            )
        )
    }
}
