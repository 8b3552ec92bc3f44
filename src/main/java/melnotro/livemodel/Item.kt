package melnotro.livemodel

import app.live2.LiveMatch2
import melnotro.odds2.OddBetParams

/**
 * One row of a live sport page: a league header or a match card. Built by LiveEventsOverviewViewModel
 * (which names the match's handlers onOddClick, onOddLongClick and onMatch) and read by the live page
 * composables (which read them as onOddClicked, onOddLongClicked and onMatchClicked).
 */
sealed class Item {
    abstract val id: String

    data class League(
        override val id: String,
        val sportId: String,
        val name: String,
    ) : Item()

    /** isLast marks the last match of its league, which gets the rounded bottom corners. */
    data class Match(
        override val id: String,
        val isLast: Boolean,
        val match: LiveMatch2,
        val onFavoriteClicked: (String) -> Unit,
        val onOddClick: (OddBetParams) -> Unit,
        val onOddLongClick: (OddBetParams) -> Unit,
        val onMatch: (String, String?) -> Unit,
    ) : Item() {
        val onOddClicked: (OddBetParams) -> Unit get() = onOddClick

        val onOddLongClicked: (OddBetParams) -> Unit get() = onOddLongClick

        val onMatchClicked: (String, String?) -> Unit get() = onMatch
    }
}
