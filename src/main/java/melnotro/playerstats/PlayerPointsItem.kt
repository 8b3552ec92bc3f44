package melnotro.playerstats

/**
 * One row of a team's scorer ladder: goals, assists and points of a player.
 */
data class PlayerPointsItem(
    val playerName: String? = null,
    val goals: Int? = null,
    val assists: Int? = null,
    val points: Int? = null
)
