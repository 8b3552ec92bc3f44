package melnotro.paging

import melnotro.search.SearchSportResult
import melnotro.search.SearchUserResult

/** The arena filter's pages of sports and events for a search text. */
interface PagedDataSource : DataState<SearchSportRequest, List<SearchSportResult>> {
    fun clean()
}

/** The arena filter's pages of users for a search text. */
interface PagedDataFeed : DataState<SearchUsersRequest, List<SearchUserResult>>
