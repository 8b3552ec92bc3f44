package melnotro.scorers

/**
 * One team's scorer ladder in a match's statistics: the team name by locale and its scorers, as the
 * football and hockey markets controllers read them.
 */
data class TeamScorerLadder<T>(
    val teamName: Map<String, String>? = null,
    val scorerLadder: List<T>? = null,
)
