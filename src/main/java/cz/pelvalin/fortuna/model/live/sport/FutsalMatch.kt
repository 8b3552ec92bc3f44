package cz.pelvalin.fortuna.model.live.sport

/**
 * Futsal live data: goals, yellow cards and penalties.
 */
data class FutsalMatch(
        val team1Goals: Int = 0,
        val team2Goals: Int = 0,
        val team1YellowCards: Int = 0,
        val team2YellowCards: Int = 0,
        val team1Penalty: Int = 0,
        val team2Penalty: Int = 0
) : LiveMatch()
