/*
 * Flow that merges the given filter flows into one FilterViewState. It adds the localised title,
 * clear and apply texts, and an apply button that runs ApplyFilterClickHandler on the model.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import app.evlafen.viewstate.FilterViewState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class FilterStateFlow(
    private val flows: Array<Flow<FilterType>>,
    private val model: BaseFilterViewModel
) : Flow<FilterViewState> {
    override suspend fun collect(collector: FlowCollector<FilterViewState>) {
        // combine emits only after every source flow has emitted at least once, and then again on
        // each change. The array order sets the order of the filters in the state.
        combine(*flows) {
            FilterViewState(
                model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_TITLE),
                model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_CLEAR_TITLE),
                it.toList().toImmutableList(),

                ButtonState(
                    model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_APPLY)
                ) {
                    ApplyFilterClickHandler(model).invoke()
                }
            )

        }.collect(collector)
    }
}
