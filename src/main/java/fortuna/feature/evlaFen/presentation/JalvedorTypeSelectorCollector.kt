/*
 * Turns each emitted selection list into a jalvedor type selector and passes it downstream, with
 * options read from model.configuration.jalvedorTypes and the current selection from
 * model.jalvedorTypesState.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey
import kotlinx.coroutines.flow.FlowCollector

class JalvedorTypeSelectorCollector(
    private val collector: FlowCollector<FilterType.SelectorType>,
    private val model: BaseFilterViewModel
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Each upstream list yields exactly one selector, and abbreviations are shown for these
        // option values.
        collector.emit(
            BaseFilterViewModel.createFilterSelectorStatic(
                model = model,
                title = model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE),
                selected = value,
                options = model.configuration.jalvedorTypes,
                selectedValues = model.jalvedorTypesState,
                showValueAbbreviation = true,
                stateChangeAction = JalvedorTypeStateLambda(model)
            )
        )
    }
}
