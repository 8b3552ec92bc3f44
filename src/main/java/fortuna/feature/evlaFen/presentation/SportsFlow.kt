/*
 * Unwraps a flow of nullable loaded paging states into plain sport result lists by collecting
 * upstream through SportsFlowCollector, which forwards each state's data.
 */
package fortuna.feature.evlaFen.presentation

import melnotro.paging.DataState
import melnotro.search.SearchSportResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SportsFlow(private val upstream: Flow<DataState.Loaded<List<SearchSportResult>>?>) : Flow<List<SearchSportResult>> {
    override suspend fun collect(collector: FlowCollector<List<SearchSportResult>>) {
        upstream.collect(SportsFlowCollector(collector))
    }
}
