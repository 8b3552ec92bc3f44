/*
 * Holds a live beach volleyball score as per-set points for two teams, plus the current set
 * number, sets won and the serving team. Each collapsed score shows only the points of the set
 * that actualSet names.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveBeachVolleyball(
        val actualSet: Byte = 0,
        val team1Set1: Byte = 0,
        val team1Set2: Byte = 0,
        val team1Set3: Byte = 0,
        val team1Set4: Byte = 0,
        val team1Set5: Byte = 0,
        val team2Set1: Byte = 0,
        val team2Set2: Byte = 0,
        val team2Set3: Byte = 0,
        val team2Set4: Byte = 0,
        val team2Set5: Byte = 0,
        val team1SetsWon: Int = 0,
        val team2SetsWon: Int = 0
) : LiveMatch() {

    /**
     * actualSet picks the set, so actualSet 3 with team1Set3 of 15 gives "15"; 0, values above 5
     * and negatives give "0".
     */
    override val team1CollapsedScore: String
        get() = when (actualSet) {
            1.toByte() -> team1Set1.toString()
            2.toByte() -> team1Set2.toString()
            3.toByte() -> team1Set3.toString()
            4.toByte() -> team1Set4.toString()
            5.toByte() -> team1Set5.toString()
            else -> "0"
        }

    override val team2CollapsedScore: String
        get() = when (actualSet) {
            1.toByte() -> team2Set1.toString()
            2.toByte() -> team2Set2.toString()
            3.toByte() -> team2Set3.toString()
            4.toByte() -> team2Set4.toString()
            5.toByte() -> team2Set5.toString()
            else -> "0"
        }

    // Only 1 and 2 are valid servers, anything else reads as 0
    override var server: Byte = 0
        get() = if (field.toInt() == 1 || field.toInt() == 2) {
            field
        } else 0
        /**
         * Only this class can assign server, and the getter still filters whatever value is
         * stored.
         */
        private set
}
