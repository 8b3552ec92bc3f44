package app.live

import androidx.compose.foundation.pager.PagerState
import cz.pelvalin.fortuna.viewmodel.LiveEventState
import kotlinx.collections.immutable.ImmutableList
import melnotro.odds.ClickableOdd

/**
 * What the top-live-events widget draws: the screen state, its pager and tabs, and the handlers of its clicks.
 */
class TopLiveEventsWidgetState(
    val state: LiveEventState?,
    val pagerState: PagerState,
    val showWithSize: Boolean,
    val initialTab: Int,
    val stickyHeader: Boolean,
    val tabs: ImmutableList<LiveEventState.Tab>?,
    val onFavoriteClicked: (String) -> Unit,
    val onOddClicked: (ClickableOdd) -> Unit,
    val onMatchClicked: (String, String?) -> Unit,
    val onOddLongClicked: (ClickableOdd) -> Unit,
    val onRefresh: () -> Unit,
    /** The disclaimer under the list; null draws none (the widget's provider gives none). */
    val claimerText: String? = null,
) {
    /** The getter forms some callers use. */
    @JvmName("stateOf")
    fun getState(): LiveEventState? = state

    @JvmName("tabsOf")
    fun getTabs(): ImmutableList<LiveEventState.Tab>? = tabs
}
