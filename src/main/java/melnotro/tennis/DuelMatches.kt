/*
 * Holds a head-to-head summary: optional won counts for each side and an optional list of past
 * match results.
 */
package melnotro.tennis

data class DuelMatches(
    val winRatio: DuelRatio? = null,
    val results: List<MatchResult>? = null
) {
    data class DuelRatio(
        val home: DuelSide? = null,
        val away: DuelSide? = null
    ) {
        /**
         * Declared in the class body, so equals, hashCode, copy and toString ignore it.
         */
        var canAnimate = true

        data class DuelSide(
            val name: String = "",
            val won: Int = 0
        ) {
            override fun toString() = "Side(name=$name, won=$won)"
        }

        override fun toString() = "TennisDuelRatio(home=$home, away=$away)"
    }

    override fun toString() = "DuelMatches(winRatio=$winRatio, results=$results)"
}
