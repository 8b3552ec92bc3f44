/*
 * Holds a live badminton match's points per set for both sides plus sets won, and reports the
 * points of the set named by actualSet as each side's collapsed score.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveBadminton(
        val actualSet: Byte = 0,
        val team1Set1: Byte = 0,
        val team1Set2: Byte = 0,
        val team1Set3: Byte = 0,
        val team2Set1: Byte = 0,
        val team2Set2: Byte = 0,
        val team2Set3: Byte = 0,
        val team1SetsWon: Int = 0,
        val team2SetsWon: Int = 0
) : LiveMatch() {
    // Only 1 and 2 are valid serving teams, anything else means unknown
    override val server: Byte = 0
        get() = if (field == 1.toByte() || field == 2.toByte()) field else 0

    /**
     * Uses actualSet to pick one set; for example, actualSet 2 with team1Set2 = 15 gives "15",
     * while 0 or any value above 3 gives "0".
     */
    override val team1CollapsedScore: String
        get() = when (actualSet) {
            1.toByte() -> team1Set1.toString()
            2.toByte() -> team1Set2.toString()
            3.toByte() -> team1Set3.toString()
            else -> "0"
        }

    /**
     * Works like team1CollapsedScore but reads the team 2 set fields.
     */
    override val team2CollapsedScore: String
        get() = when (actualSet) {
            1.toByte() -> team2Set1.toString()
            2.toByte() -> team2Set2.toString()
            3.toByte() -> team2Set3.toString()
            else -> "0"
        }
}
