/*
 * Records each side's wins plus ties, with side names looked up by key in an optional map.
 */
package melnotro.duel

data class DuelRatio(
    val home: Side? = null,
    val tie: Int? = null,
    val away: Side? = null
) {
    var canAnimate: Boolean = true

    data class Side(
        private val name: Map<String, String>? = null,
        val won: Int = 0
    ) {
        fun getName(key: String?) = name?.get(key)
    }
}
