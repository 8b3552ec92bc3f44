/*
 * Holds a live inline hockey score as per-team Byte goal counts by quarter, with a fifth-quarter
 * slot and fifth-quarter penalties. The collapsed score and the overtime-only goals are both
 * derived from the fifth-quarter totals.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveInlineHockey(
    val actualQuarter: Byte = 0,
    val goalsTeam1: Byte = 0,
    val goalsTeam1Quarter1: Byte = 0,
    val goalsTeam1Quarter2: Byte = 0,
    val goalsTeam1Quarter3: Byte = 0,
    val goalsTeam1Quarter4: Byte = 0,
    val goalsTeam1Quarter5: Byte = 0,
    val goalsTeam2: Byte = 0,
    val goalsTeam2Quarter1: Byte = 0,
    val goalsTeam2Quarter2: Byte = 0,
    val goalsTeam2Quarter3: Byte = 0,
    val goalsTeam2Quarter4: Byte = 0,
    val goalsTeam2Quarter5: Byte = 0,
    val penaltyTeam1Quarter5: Byte = 0,
    val penaltyTeam2Quarter5: Byte = 0
) : LiveMatch() {

    /**
     * Fifth-quarter total minus goalsTeam1; for example, 5 - 4 gives 1. The Byte subtraction
     * yields an Int, which is narrowed back with toByte.
     */
    val goalsTeam1OnlyOvertime: Byte
        get() = (goalsTeam1Quarter5 - goalsTeam1).toByte()
    val goalsTeam2OnlyOvertime: Byte
        get() = (goalsTeam2Quarter5 - goalsTeam2).toByte()

    /**
     * Shows the fifth-quarter total, not goalsTeam1.
     */
    override val team1CollapsedScore: String
        get() = goalsTeam1Quarter5.toString()
    override val team2CollapsedScore: String
        get() = goalsTeam2Quarter5.toString()
}
