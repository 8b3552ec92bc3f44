/*
 * Holds a live baseball match: which bases are occupied, the total scores and a list of periods
 * with outs and runs, and reports the last period's runs as each side's collapsed score.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveBaseball(
        val base1: Boolean = false,
        val base2: Boolean = false,
        val base3: Boolean = false,
        val team1Score: Byte = 0,
        val team2Score: Byte = 0,
        val periods: List<LiveBaseballPeriod?>?
) : LiveMatch() {
    // Only 1 and 2 are valid teams on turn, anything else means unknown
    val turn: Byte = 0
        get() = if (field == 1.toByte() || field == 2.toByte()) field else 0

    // Score of the last period; "0" without periods
    override val team1CollapsedScore: String
        get() {
            // A null list counts as size 0, so the fallback below is used instead of indexing.
            val size = periods?.size ?: 0
            return (if (size > 0) periods?.get(size - 1)?.team1Score else 0.toShort()).toString()
        }

    /**
     * Works like team1CollapsedScore but reads team2Score from the last period.
     */
    override val team2CollapsedScore: String
        get() {
            val size = periods?.size ?: 0
            return (if (size > 0) periods?.get(size - 1)?.team2Score else 0.toShort()).toString()
        }

    /**
     * One entry of periods, with each side's outs and score for that period.
     */
    data class LiveBaseballPeriod(
            val team1Outs: Byte = 0,
            val team2Outs: Byte = 0,
            val team1Score: Short = 0,
            val team2Score: Short = 0
    )
}
