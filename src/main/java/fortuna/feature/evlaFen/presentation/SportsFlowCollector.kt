/*
 * Forwards the data list of each loaded sport search state downstream.
 */
package fortuna.feature.evlaFen.presentation

import melnotro.paging.DataState
import melnotro.search.SearchSportResult
import kotlinx.coroutines.flow.FlowCollector

class SportsFlowCollector(private val collector: FlowCollector<List<SearchSportResult>>) : FlowCollector<DataState.Loaded<List<SearchSportResult>>?> {
    override suspend fun emit(value: DataState.Loaded<List<SearchSportResult>>?) {
        // The value must be non-null here, because a null emission makes this cast throw and
        // nothing is forwarded.
        collector.emit((value as DataState.Loaded<List<SearchSportResult>>).data)
    }
}
