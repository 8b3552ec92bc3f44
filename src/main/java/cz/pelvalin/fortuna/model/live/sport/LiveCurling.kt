/*
 * Holds a live curling match's per-end scores for both teams, plus overtime, end count and totals,
 * and derives the score shown for the current end and the side marked as serving. The mutable
 * actualEnd picks which end the two collapsed-score getters read, and lastStone feeds server. Both
 * are plain vars outside the constructor, so set them before reading those overrides.
 */
package cz.pelvalin.fortuna.model.live.sport

/**
 * Model for live curling matches
 */
data class LiveCurling(
    val team1End1: Byte = 0,
    val team1End2: Byte = 0,
    val team1End3: Byte = 0,
    val team1End4: Byte = 0,
    val team1End5: Byte = 0,
    val team1End6: Byte = 0,
    val team1End7: Byte = 0,
    val team1End8: Byte = 0,
    val team1End9: Byte = 0,
    val team1End10: Byte = 0,
    val team2End1: Byte = 0,
    val team2End2: Byte = 0,
    val team2End3: Byte = 0,
    val team2End4: Byte = 0,
    val team2End5: Byte = 0,
    val team2End6: Byte = 0,
    val team2End7: Byte = 0,
    val team2End8: Byte = 0,
    val team2End9: Byte = 0,
    val team2End10: Byte = 0,
    val team1Overtime: Byte = 0,
    val team2Overtime: Byte = 0,
    val ends: Byte = 0,
    val totalScoreTeam1: Int = 0,
    val totalScoreTeam2: Int = 0
) : LiveMatch() {

    // Ends are counted from 1; anything not positive falls back to the first end
    var actualEnd: Byte = 0
        get() = if (field <= 0) 1 else field

    // Only team 1 or team 2 is a valid holder of the last stone, otherwise 0
    var lastStone: Byte = 0
        get() = if (field == 1.toByte() || field == 2.toByte()) field else 0

    /**
     * Picks team 1's score for the current end. An unset actualEnd (0) reads as 1, so team1End1 is
     * returned, and values above 11 give "0".
     */
    override val team1CollapsedScore: String
        get() = when (actualEnd) {
            1.toByte() -> team1End1.toString()
            2.toByte() -> team1End2.toString()
            3.toByte() -> team1End3.toString()
            4.toByte() -> team1End4.toString()
            5.toByte() -> team1End5.toString()
            6.toByte() -> team1End6.toString()
            7.toByte() -> team1End7.toString()
            8.toByte() -> team1End8.toString()
            9.toByte() -> team1End9.toString()
            10.toByte() -> team1End10.toString()
            // Overtime is treated as an eleventh end.
            11.toByte() -> team1Overtime.toString()
            else -> "0"
        }
    /**
     * Mirrors the team 1 getter over team 2's columns, so both sides always show the same end.
     */
    override val team2CollapsedScore: String
        get() = when (actualEnd) {
            1.toByte() -> team2End1.toString()
            2.toByte() -> team2End2.toString()
            3.toByte() -> team2End3.toString()
            4.toByte() -> team2End4.toString()
            5.toByte() -> team2End5.toString()
            6.toByte() -> team2End6.toString()
            7.toByte() -> team2End7.toString()
            8.toByte() -> team2End8.toString()
            9.toByte() -> team2End9.toString()
            10.toByte() -> team2End10.toString()
            11.toByte() -> team2Overtime.toString()
            else -> "0"
        }

    /**
     * Reports the team holding the last stone: 1 or 2, or 0 when lastStone was set to anything
     * else.
     */
    override val server: Byte
        get() = if (lastStone <= 2) lastStone else 0
}
