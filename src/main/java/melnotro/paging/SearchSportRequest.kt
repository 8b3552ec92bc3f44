/*
 * Holds the search text together with the search types requested.
 */
package melnotro.paging

import fortuna.feature.evlaFen.data.SearchTypeDto

data class SearchSportRequest(
    val searchValue: String,
    val types: List<SearchTypeDto>
)
