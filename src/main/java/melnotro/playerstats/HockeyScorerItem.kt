package melnotro.playerstats

/**
 * One hockey scorer: the team name by locale and the goals, as the Epoxy key reads them.
 */
data class HockeyScorerItem(
    val playerName: String? = null,
    val teamName: Map<String, String>? = null,
    val goals: Int? = null
)
