/*
 * Pairs a competition's matches with an untyped map of competition details.
 */
package app.content

import app.competition.CompMatchesItem

data class FilteredSportMatches(
    val competitionInfo: Map<String, Any>,
    val competition: CompMatchesItem
)
