/*
 * Maps each emitted selection list to a placement time selector and forwards it downstream; the
 * selector is built from four fixed placement filters: hour, twelve hours, day and week.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.model.EvlaFenConfiguration
import kotlinx.coroutines.flow.FlowCollector

class PlacementTimeSelectorCollector(
    private val collector: FlowCollector<FilterType.SelectorType>,
    private val model: BaseFilterViewModel
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Unlike the jalvedor type and last-leg selectors, this one turns abbreviations off; the
        // selection is read from model.placementFilterState and changes are handled by
        // JalvedorPlacementTimeStateLambda.
        collector.emit(
            BaseFilterViewModel.createFilterSelectorStatic(
                model = model,
                title = model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLACEMENT_TIME),
                selected = value,
                options = listOf(
                    EvlaFenConfiguration.PlacementFilter.HOUR,
                    EvlaFenConfiguration.PlacementFilter.HOURS_12,
                    EvlaFenConfiguration.PlacementFilter.DAY,
                    EvlaFenConfiguration.PlacementFilter.WEEK
                ),
                selectedValues = model.placementFilterState,
                showValueAbbreviation = false,
                stateChangeAction = JalvedorPlacementTimeStateLambda(model)
            )
        )
    }
}
