package cz.pelvalin.fortuna.model.live.sport

/**
 * Water polo live data: goals per quarter, where quarter 5 holds the totals, and overtime goals.
 */
data class LiveWaterPolo(
        val actualQuarter: Int = 0,
        val goalsTeam1Quarter1: Int = 0,
        val goalsTeam1Quarter2: Int = 0,
        val goalsTeam1Quarter3: Int = 0,
        val goalsTeam1Quarter4: Int = 0,
        val goalsTeam1Quarter5: Int = 0,
        val goalsTeam1OnlyOverTime: Int = 0,
        val goalsTeam2Quarter1: Int = 0,
        val goalsTeam2Quarter2: Int = 0,
        val goalsTeam2Quarter3: Int = 0,
        val goalsTeam2Quarter4: Int = 0,
        val goalsTeam2Quarter5: Int = 0,
        val goalsTeam2OnlyOverTime: Int = 0
) : LiveMatch()
