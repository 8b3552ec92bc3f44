package melnotro.stats

/**
 * One football scorer row: player, team name by locale and goals.
 */
data class PlayerStats(
    val playerName: String? = null,
    val teamName: Map<String, String>? = null,
    val goals: Int? = null
)
