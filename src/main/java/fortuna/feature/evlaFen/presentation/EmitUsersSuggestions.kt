/*
 * Emits one refresh result with an empty user suggestion list to the collector, suspending until
 * it is handled.
 */
package fortuna.feature.evlaFen.presentation

import melnotro.search.SearchUserResult
import melnotro.paging.DataState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataState.Loaded<List<SearchUserResult>>>.emitUsersSuggestions() {
    return emit(
        DataState.Loaded.RefreshResult(emptyList())
    )
}
