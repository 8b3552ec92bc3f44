/*
 * Pairs an optional win ratio with an optional list of match results.
 */
package melnotro.duel

data class DuelMatches(
    val winRatio: DuelRatio? = null,
    val results: List<MatchResultInfo>? = null
)
