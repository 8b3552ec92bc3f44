package cz.pelvalin.fortuna.model.live.sport

/**
 * Football live data: goals, half-time goals, corners, cards and substitutions.
 */
data class FootballMatch(
        val team1Goals: Int = 0,
        val team2Goals: Int = 0,
        val half1Team1Goals: Int = 0,
        val half1Team2Goals: Int = 0,
        val team1Corners: Byte = 0,
        val team2Corners: Byte = 0,
        val team1YellowCards: Byte = 0,
        val team2YellowCards: Byte = 0,
        val team1RedCards: Byte = 0,
        val team2RedCards: Byte = 0,
        val team1Substitutions: Byte = 0,
        val team2Substitutions: Byte = 0
) : LiveMatch()
