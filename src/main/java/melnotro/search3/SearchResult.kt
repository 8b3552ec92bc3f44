/*
 * Pairs an optional query with its result list and a history flag.
 */
package melnotro.search3

data class SearchResult<D>(
    val query: String?,
    val results: List<D>,
    val historyEntry: Boolean = false,
)
