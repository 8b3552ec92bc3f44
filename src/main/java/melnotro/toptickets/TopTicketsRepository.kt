package melnotro.toptickets

import fortuna.feature.evlaFen.model.Jalvedor
import melnotro.paging.DataState

/** Pages of top tickets for a time span. */
interface TopTicketsRepository : DataState<TopTicketsRequestOptions, List<Jalvedor>> {
    override suspend fun requestFirstPage(options: TopTicketsRequestOptions)
}

/** The winning top tickets. */
interface TopGoodTicketsRepository : TopTicketsRepository

/** The losing top tickets. */
interface TopBadTicketsRepository : TopTicketsRepository
