/*
 * Holds live American football points per quarter and overtime for both teams, shows the overtime
 * field as the collapsed score and derives overtime-only points.
 */
package cz.pelvalin.fortuna.model.live.sport

/**
 * American football specific live data
 */
data class LiveAmericanFootball(
    val actualQuarter: Byte = 0,
    val team1Quarter1: Short = 0,
    val team1Quarter2: Short = 0,
    val team1Quarter3: Short = 0,
    val team1Quarter4: Short = 0,
    val team1Overtime: Short = 0,
    val team2Quarter1: Short = 0,
    val team2Quarter2: Short = 0,
    val team2Quarter3: Short = 0,
    val team2Quarter4: Short = 0,
    val team2Overtime: Short = 0
) : LiveMatch() {

    override val team1CollapsedScore: String get() = team1Overtime.toString()

    /**
     * Overtime field minus all four quarters, e.g. 24 minus 7, 3, 7 and 0 gives 7; Short
     * subtraction yields Int.
     */
    val team1OnlyOvertimeScore: Int
        get() = team1Overtime - team1Quarter1 - team1Quarter2 - team1Quarter3 - team1Quarter4

    override val team2CollapsedScore: String get() = team2Overtime.toString()

    val team2OnlyOvertimeScore: Int
        get() = team2Overtime - team2Quarter1 - team2Quarter2 - team2Quarter3 - team2Quarter4
}
