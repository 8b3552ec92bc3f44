package cz.pelvalin.fortuna.model.live.sport

/**
 * Handball live data: goals, half-time goals, two-minute suspensions and seven-metre throws.
 */
data class HandballMatch(
        val team1Goals: Int = 0,
        val team2Goals: Int = 0,
        val half1Team1Goals: Int = 0,
        val half1Team2Goals: Int = 0,
        val team1Disq: Byte = 0,
        val team2Disq: Byte = 0,
        val team1Throws7M: Byte = 0,
        val team2Throws7M: Byte = 0
) : LiveMatch()
