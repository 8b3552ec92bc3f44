package app.matchdetail

import fortuna.core.odds.data.MatchDetailModel
import melnotro.result.Outcome

/**
 * Statistics of one match with the user's collapsed and favourite sections and filter choices
 * (built from MatchDetailStatistics.java; Kotlin callers leave out the defaulted arguments).
 */
data class MatchDetailStatistics<T>(
    val match: T,
    val collapsedStats: List<String>,
    val favoritesStats: List<String>,
    val selectedFilters: Map<String, Int>? = null,
    val matchDetail: Outcome<MatchDetailModel>? = null,
) {
    val selectedFavoriteStats: List<String>
        get() = favoritesStats
}
