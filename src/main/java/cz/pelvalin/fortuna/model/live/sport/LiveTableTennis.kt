/*
 * Holds a live table tennis score: each side's points in up to seven sets, sets won, the current
 * set and the set count. Both collapsed-score getters use actualSet to pick the current set's
 * points, so the two sides always come from the same set.
 */
package cz.pelvalin.fortuna.model.live.sport

/**
 * Live model for table tennis
 */
data class LiveTableTennis(
        val actualSet: Byte = 0,
        val team1Set1: Byte = 0,
        val team1Set2: Byte = 0,
        val team1Set3: Byte = 0,
        val team1Set4: Byte = 0,
        val team1Set5: Byte = 0,
        val team1Set6: Byte = 0,
        val team1Set7: Byte = 0,
        val team2Set1: Byte = 0,
        val team2Set2: Byte = 0,
        val team2Set3: Byte = 0,
        val team2Set4: Byte = 0,
        val team2Set5: Byte = 0,
        val team2Set6: Byte = 0,
        val team2Set7: Byte = 0,
        val team1SetsWon: Int = 0,
        val team2SetsWon: Int = 0,
        val sets: Byte = 0
) : LiveMatch() {
    // Only 1 and 2 are valid server values; anything else reads as 0
    override val server: Byte = 0

    get() = if (field == 1.toByte() || field == 2.toByte()) field else 0

    /**
     * Returns team 1's points in the set numbered by actualSet; for example, actualSet 3 with
     * team1Set3 = 7 gives "7", and actualSet 0 or above 7 gives "0".
     */
    override val team1CollapsedScore: String
        get() = when (actualSet) {
            1.toByte() -> team1Set1.toString()
            2.toByte() -> team1Set2.toString()
            3.toByte() -> team1Set3.toString()
            4.toByte() -> team1Set4.toString()
            5.toByte() -> team1Set5.toString()
            6.toByte() -> team1Set6.toString()
            7.toByte() -> team1Set7.toString()
            else -> "0"
        }

    /**
     * Same choice of set as team1CollapsedScore, but reads team 2's fields.
     */
    override val team2CollapsedScore: String
        get() = when (actualSet) {
            1.toByte() -> team2Set1.toString()
            2.toByte() -> team2Set2.toString()
            3.toByte() -> team2Set3.toString()
            4.toByte() -> team2Set4.toString()
            5.toByte() -> team2Set5.toString()
            6.toByte() -> team2Set6.toString()
            7.toByte() -> team2Set7.toString()
            else -> "0"
        }

    /**
     * True only when sets is exactly 5, so the default 0 gives false.
     */
    fun has5SetsOnly(): Boolean = sets == 5.toByte()

}
