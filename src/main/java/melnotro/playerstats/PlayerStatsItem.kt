package melnotro.playerstats

/**
 * One row of a player statistics ladder (hockey scorers): the team name by locale, as the rows and
 * the Epoxy keys read it.
 */
data class PlayerStatsItem(
    val playerName: String? = null,
    val teamName: Map<String, String>? = null,
    val goals: Int? = null,
    val assists: Int? = null,
    val points: Int? = null
)
