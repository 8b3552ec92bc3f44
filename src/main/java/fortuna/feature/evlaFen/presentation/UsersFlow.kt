/*
 * Unwraps a flow of nullable loaded paging states into plain user result lists by collecting
 * upstream through UsersFlowCollector, which forwards each state's data.
 */
package fortuna.feature.evlaFen.presentation

import melnotro.paging.DataState
import melnotro.search.SearchUserResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsersFlow(private val upstream: Flow<DataState.Loaded<List<SearchUserResult>>?>) : Flow<List<SearchUserResult>> {
    override suspend fun collect(collector: FlowCollector<List<SearchUserResult>>) {
        upstream.collect(UsersFlowCollector(collector))
    }
}
