/*
 * Search response with live and prematch lists of events and competitions; each list defaults to
 * null, so callers must handle a missing list.
 */
package melnotro.search3

data class SearchResultResponse(
    val liveEvents: List<LiveSearchResult>? = null,
    val events: List<PrematchSearchResult>? = null,
    val liveCompetitions: List<LiveSearchResult>? = null,
    val competitions: List<PrematchSearchResult>? = null
)
