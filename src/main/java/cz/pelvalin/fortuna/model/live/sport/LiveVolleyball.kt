package cz.pelvalin.fortuna.model.live.sport

/**
 * Volleyball live data: points of up to six sets, sets won, timeouts and serving errors.
 */
data class LiveVolleyball(
        val actualSet: Byte = 0,
        val team1Set1: Byte = 0,
        val team1Set2: Byte = 0,
        val team1Set3: Byte = 0,
        val team1Set4: Byte = 0,
        val team1Set5: Byte = 0,
        val team1Set6: Byte = 0,
        val team2Set1: Byte = 0,
        val team2Set2: Byte = 0,
        val team2Set3: Byte = 0,
        val team2Set4: Byte = 0,
        val team2Set5: Byte = 0,
        val team2Set6: Byte = 0,
        val team1SetsWon: Int = 0,
        val team2SetsWon: Int = 0,
        val team1Timeout: Byte = 0,
        val team2Timeout: Byte = 0,
        val team1ServingErrors: Byte = 0,
        val team2ServingErrors: Byte = 0
) : LiveMatch() {

    /** The points of the set in play; an actualSet outside 1..6 reads as "0". */
    override val team1CollapsedScore: String
        get() = when (actualSet) {
            1.toByte() -> team1Set1.toString()
            2.toByte() -> team1Set2.toString()
            3.toByte() -> team1Set3.toString()
            4.toByte() -> team1Set4.toString()
            5.toByte() -> team1Set5.toString()
            6.toByte() -> team1Set6.toString()
            else -> "0"
        }

    override val team2CollapsedScore: String
        get() = when (actualSet) {
            1.toByte() -> team2Set1.toString()
            2.toByte() -> team2Set2.toString()
            3.toByte() -> team2Set3.toString()
            4.toByte() -> team2Set4.toString()
            5.toByte() -> team2Set5.toString()
            6.toByte() -> team2Set6.toString()
            else -> "0"
        }

    // Only 1 and 2 are valid servers, anything else reads as 0
    override var server: Byte = 0
        get() = if (field.toInt() == 1 || field.toInt() == 2) {
            field
        } else 0
        private set
}
