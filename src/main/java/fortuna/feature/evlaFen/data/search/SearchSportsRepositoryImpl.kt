/*
 * Serves paged sport search results by handing all paging state to a PaginationRepositoryImpl
 * delegate. Its fetch function shows either the suggested events or an API search, depending on
 * how long the term is. Mapper turns each raw SearchResultDto into a SearchSportResult domain
 * object. The public observe, clean and page-request methods all forward to the delegate, so the
 * loaded data and page position live only there.
 */
package fortuna.feature.evlaFen.data.search

import fortuna.feature.evlaFen.data.PaginationRepositoryImpl
import fortuna.feature.evlaFen.data.SearchEventKindDto
import fortuna.feature.evlaFen.data.SearchTypeDto
import fortuna.feature.evlaFen.data.EvlaFenSearchSportsApi
import fortuna.feature.evlaFen.helpers.toPagedResult
import fortuna.feature.evlaFen.model.SearchEventKind
import fortuna.feature.evlaFen.model.SearchType
import melnotro.paging.DataState
import melnotro.paging.PagedDataSource
import melnotro.paging.SearchSportRequest
import melnotro.search.SearchSportResult
import melnotro.search2.SearchResultDto
import melnotro.evlafen.presenter.EvlaFenEventsLoader
import melnotro.evlafen.presenter.EvlaFenPagingFactory

internal class SearchSportsRepositoryImpl(
    api: EvlaFenSearchSportsApi,
    private val searchConfiguration: EvlaFenPagingFactory,
    private val getSuggestedMarketsUseCase: EvlaFenEventsLoader,
) : PagedDataSource,
    DataState<SearchSportRequest, List<SearchSportResult>> {
    /**
     * The call lambda receives the request plus the page, page size and seed chosen by the
     * delegate, and Mapper converts each returned DTO.
     */
    private val delegate =
        PaginationRepositoryImpl(
            call =
            { request: SearchSportRequest, page, pageSize, seed ->
                // Search terms shorter than two characters show the suggested events instead
                if (request.searchValue.length < 2) {
                    // Suggestions ignore page and pageSize and are flagged with no previous or
                    // next page, so they arrive as one page. For example, "a" lands here while
                    // "ab" goes to the API.
                    getSuggestedMarketsUseCase.loadSearchEvents().toPagedResult().let {
                        DataState.Success(
                            pagingConfig = DataState.PagingConfig(seed, hasPrevious = false, hasNext = false),
                            content = it.content,
                        )
                    }
                } else {
                    // The search endpoint is paged with the delegate's page number and the
                    // pageSize taken from the default page config.
                    api
                        .search(request.searchValue, request.types, page, pageSize)
                        .toPagedResult()
                }
            },
            mapper = Mapper,
            pageSize = searchConfiguration.createDefaultPageConfig().pageSize(),
        )

    override fun clean() = delegate.clean()

    override fun observe(): kotlinx.coroutines.flow.Flow<DataState.Loaded<List<SearchSportResult>>?> = delegate.observe()

    override suspend fun requestFirstPage(request: SearchSportRequest) = delegate.requestFirstPage(request)

    override suspend fun requestNextPage() = delegate.requestNextPage()

    /**
     * Each requireNotNull throws IllegalArgumentException when its field is missing. A result
     * without an id, type, event kind, name, value, indices or index bounds therefore fails the
     * mapping, and only icon may be null.
     */
    private object Mapper : (SearchResultDto) -> SearchSportResult {
        override fun invoke(it: SearchResultDto): SearchSportResult =
            with(it) {
                // Each index pair becomes an inclusive IntRange, so start 2 and end 5 give 2..5.
                SearchSportResult(
                    requireNotNull(id),
                    
                        when (requireNotNull(type)) {
                            SearchTypeDto.SPORT -> SearchType.SPORT
                            SearchTypeDto.CATEGORY -> SearchType.CATEGORY
                            SearchTypeDto.TOURNAMENT -> SearchType.TOURNAMENT
                        },
                    
                        when (requireNotNull(eventKind)) {
                            SearchEventKindDto.PREMATCH -> SearchEventKind.PREMATCH
                            SearchEventKindDto.LIVE -> SearchEventKind.LIVE
                            SearchEventKindDto.IVG -> SearchEventKind.IVG
                        },
                    requireNotNull(name),
                    icon,
                    requireNotNull(value),
                    requireNotNull(indices).map { IntRange(requireNotNull(it.start), requireNotNull(it.end)) },
                )
            }
    }
}
