/*
 * Holds live tennis state: games per set for both players, sets won, current game points, and
 * challenge and double-fault counters. The current set number picks which set's games are appended
 * to the title. The serialized serving value is reported by server only when it is 1 or 2.
 */
package cz.pelvalin.fortuna.model.live.sport

/**
 * Tennis specific live data
 */
data class LiveTennis(
        val actualSet: Byte = 0, val team1Set1: Byte = 0, val team1Set2: Byte = 0, val team1Set3: Byte = 0,
        val team1Set4: Byte = 0, val team1Set5: Byte = 0, val team2Set1: Byte = 0, val team2Set2: Byte = 0,
        val team2Set3: Byte = 0, val team2Set4: Byte = 0, val team2Set5: Byte = 0, val team1SetsWon: Int = 0,
        val team2SetsWon: Int = 0, val team1Score: String = "", val team2Score: String = "",
        val team1Check: Byte = 0, val team2Check: Byte = 0, val checkType: Byte = 0,
        val team1DoubleFault: Byte = 0, val team2DoubleFault: Byte = 0,
        val fifteenMatchType: FifteenMatchType? = null
) : LiveMatch() {

    // Serving team (1 or 2); filled outside the constructor
    @com.google.gson.annotations.SerializedName("server") private var serving: Byte = 0

    /**
     * Any other value, such as the default 0 or a 3, is reported as 0.
     */
    override val server: Byte get() = if (serving == 1.toByte() || serving == 2.toByte()) serving else 0

    /**
     * Games in the set named by actualSet; outside 1..5 this is 0.
     */
    private val team1LeftScore: Int
        get() = when (actualSet) {
            1.toByte() -> team1Set1.toInt()
            2.toByte() -> team1Set2.toInt()
            3.toByte() -> team1Set3.toInt()
            4.toByte() -> team1Set4.toInt()
            5.toByte() -> team1Set5.toInt()
            else -> 0
        }

    private val team2LeftScore: Int
        get() = when (actualSet) {
            1.toByte() -> team2Set1.toInt()
            2.toByte() -> team2Set2.toInt()
            3.toByte() -> team2Set3.toInt()
            4.toByte() -> team2Set4.toInt()
            5.toByte() -> team2Set5.toInt()
            else -> 0
        }

    /**
     * The extra argument is not forwarded, because super is called with null. With actualSet 2 and
     * set-2 games of 6 and 4, an empty base title gives "6:4", otherwise "base - 6:4".
     */
    override fun getTitle(site: String, extra: String?): String {
        val title = super.getTitle(site, null)
        return if (title.isEmpty()) {
            "$team1LeftScore:$team2LeftScore"
        } else {
            "$title - $team1LeftScore:$team2LeftScore"
        }
    }

    /**
     * True for match types played to two winning sets.
     */
    fun ha3setsOnly() = fifteenMatchType != null
        && (fifteenMatchType == FifteenMatchType.ATP_WTA_2_SETS_TIEBREAK
        || fifteenMatchType == FifteenMatchType.WTA_2_SETS_20_GAMES)

    /**
     * Current game points as received, empty by default.
     */
    override val team1CollapsedScore: String get() = team1Score

    override val team2CollapsedScore: String get() = team2Score

    /**
     * Only checkType 2 counts as umpire.
     */
    val isUmpire: Boolean
        get() = checkType == 2.toByte()

    enum class FifteenMatchType {
        ATP_WTA_2_SETS_TIEBREAK,
        ATP_WTA_3_SETS_TIEBREAK,
        WTA_2_SETS_20_GAMES,
        ATP_3_SETS_20_GAMES
    }

}
