package cz.pelvalin.fortuna.model.live.sport

/**
 * Ice hockey live data: goals per period, where period 4 holds the totals, overtime goals and
 * penalties.
 */
data class LiveHockey(
        val period: Int = 0,
        val goalsTeam1Period1: Int = 0,
        val goalsTeam1Period2: Int = 0,
        val goalsTeam1Period3: Int = 0,
        val goalsTeam1Period4: Int = 0,
        val goalsTeam1OnlyOvertime: Int = 0,
        val goalsTeam2Period1: Int = 0,
        val goalsTeam2Period2: Int = 0,
        val goalsTeam2Period3: Int = 0,
        val goalsTeam2Period4: Int = 0,
        val goalsTeam2OnlyOvertime: Int = 0,
        val penaltyTeam1Period4: Int = 0,
        val penaltyTeam2Period4: Int = 0
) : LiveMatch()
