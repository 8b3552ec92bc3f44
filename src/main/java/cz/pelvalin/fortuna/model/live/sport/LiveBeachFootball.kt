/*
 * Holds a live beach football score as per-period goal counts for two teams and derives the
 * collapsed score and the overtime goals from them. Each team's fourth-period field is read as
 * that team's full total, so overtime is that total minus the first three periods.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveBeachFootball(
        val period: Byte = 0,
        val goalsTeam1Period1: Byte = 0,
        val goalsTeam1Period2: Byte = 0,
        val goalsTeam1Period3: Byte = 0,
        val goalsTeam1Period4: Byte = 0,
        val goalsTeam2Period1: Byte = 0,
        val goalsTeam2Period2: Byte = 0,
        val goalsTeam2Period3: Byte = 0,
        val goalsTeam2Period4: Byte = 0
) : LiveMatch() {
    override val team1CollapsedScore: String
        get() = goalsTeam1.toString()
    override val team2CollapsedScore: String
        get() = goalsTeam2.toString()

    /**
     * For example, periods of 2, 1 and 3 with a Period4 of 7 give a total of 7 and overtime of 1;
     * the subtraction runs in Int and is narrowed back with toByte.
     */
    val goalsTeam1: Byte
        get() = goalsTeam1Period4

    /**
     * Contains goals for overtime
     */
    val goalsTeam1Overtime: Byte
        get() = (goalsTeam1Period4 - goalsTeam1Period1 - goalsTeam1Period2 - goalsTeam1Period3).toByte()

    val goalsTeam2: Byte
        get() = goalsTeam2Period4

    /**
     * Contains goals for overtime
     */
    val goalsTeam2Overtime: Byte
        get() = (goalsTeam2Period4 - goalsTeam2Period1 - goalsTeam2Period2 - goalsTeam2Period3).toByte()

}
