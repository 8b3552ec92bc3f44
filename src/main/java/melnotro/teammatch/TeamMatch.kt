package melnotro.teammatch

import melnotro.duel.MatchInfo

/**
 * One team's previous and next matches in a match's statistics (MatchPreviewState's
 * previousNextTeamMatches: home first, then away), as the markets controllers list them.
 */
data class TeamMatch(
    val previous: List<MatchInfo>? = null,
    val next: List<MatchInfo>? = null,
)
