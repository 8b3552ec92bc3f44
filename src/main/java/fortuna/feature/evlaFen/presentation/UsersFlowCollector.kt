/*
 * Forwards the data list of each loaded user search state downstream.
 */
package fortuna.feature.evlaFen.presentation

import melnotro.paging.DataState
import melnotro.search.SearchUserResult
import kotlinx.coroutines.flow.FlowCollector

class UsersFlowCollector(private val collector: FlowCollector<List<SearchUserResult>>) : FlowCollector<DataState.Loaded<List<SearchUserResult>>?> {
    override suspend fun emit(value: DataState.Loaded<List<SearchUserResult>>?) {
        // The value must be non-null here, because a null emission makes this cast throw and
        // nothing is forwarded.
        collector.emit((value as DataState.Loaded<List<SearchUserResult>>).data)
    }
}
