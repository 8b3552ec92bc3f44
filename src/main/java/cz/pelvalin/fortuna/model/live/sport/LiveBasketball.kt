/*
 * Holds a live basketball match's quarter scores and a running total per side, kept in the
 * overtime fields; the collapsed score is that total and the only-overtime values come from it.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveBasketball(
        val actualQuarter: Byte = 0,
        val team1Quarter1: Short = 0,
        val team1Quarter2: Short = 0,
        val team1Quarter3: Short = 0,
        val team1Quarter4: Short = 0,
        val team2Quarter1: Short = 0,
        val team2Quarter2: Short = 0,
        val team2Quarter3: Short = 0,
        val team2Quarter4: Short = 0,
        val team1Overtime: Short = 0,
        val team2Overtime: Short = 0
) : LiveMatch() {

    override val team1CollapsedScore: String
        get() = team1Overtime.toString()

    /**
     * Subtracts the four quarters from the total; for example, 90 − (20+22+18+25) gives 5, and the
     * Int arithmetic is narrowed back to Short.
     */
    val team1OnlyOvertime: Short
        get() = team1Overtime.minus(team1Quarter1).minus(team1Quarter2).minus(team1Quarter3).minus(team1Quarter4).toShort()

    override val team2CollapsedScore: String
        get() = team2Overtime.toString()

    val team2OnlyOvertime: Short
        get() = team2Overtime.minus(team2Quarter1).minus(team2Quarter2).minus(team2Quarter3).minus(team2Quarter4).toShort()
}
