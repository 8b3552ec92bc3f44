/*
 * Holds a team's tennis ranks, win ratio and results, and formats the rank for display.
 */
package app.team

import melnotro.tennis.MatchResult

data class TeamMatches(
    val name: String? = null,
    val rankPlayerA: Int? = null,
    val rankPlayerB: Int? = null, // Only for double
    val winRatio: TeamWinRatio? = null,
    val results: List<MatchResult>? = null
) {
    var canAnimate = true

    /** Tennis rank doubles are in one string */
    val rankTennis get() =
        if (rankPlayerB != 0 && rankPlayerB != null) {
            "${rankPlayerA?.toString()}/$rankPlayerB"
        } else {
            // A zero or missing B rank means singles, e.g. A=5 gives "5"; with A=3, B=7 the getter
            // gives "3/7".
            rankPlayerA?.toString() ?: "—"
        }
}
