/*
 * Holds what a top live events widget needs to render: event state, pager state, layout flags,
 * tabs, optional claimer text, and handlers for favourite, odd, long-press, match and refresh
 * actions. equals and hashCode use only the seven data fields. Lambdas compare by identity, so a
 * state rebuilt with new lambda instances would otherwise never equal the old one.
 */
package melnotro.live

import androidx.compose.foundation.pager.PagerState

import cz.pelvalin.fortuna.viewmodel.LiveEventState

import melnotro.odds2.OddBetParams
import kotlinx.collections.immutable.ImmutableList

data class TopLiveEventsWidgetProviderState(val state: LiveEventState,
                                            val pagerState: PagerState,
                                            val showWithSize: Boolean,
                                            val initialTab: Int,
                                            val stickyHeader: Boolean,
                                            val tabs: ImmutableList<LiveEventState.Tab>?,
                                            val claimerText: String? = null,
                                            val onFavoriteClicked: (String) -> Unit,
                                            val onOddClicked: (OddBetParams) -> Unit,
                                            val onMatchClicked: (String, String?) -> Unit,
                                            val onOddLongClicked: (OddBetParams) -> Unit,
                                            val onRefresh: () -> Unit) {

    // Callbacks are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of other classes, and null, are never equal.
        if (javaClass != other?.javaClass) return false
        other as TopLiveEventsWidgetProviderState
        if (state != other.state) return false
        if (pagerState != other.pagerState) return false
        if (showWithSize != other.showWithSize) return false
        if (initialTab != other.initialTab) return false
        if (stickyHeader != other.stickyHeader) return false
        // A null tabs equals only another null tabs.
        if (tabs != other.tabs) return false
        if (claimerText != other.claimerText) return false
        return true
    }

    /**
     * Mixes the same seven fields as equals with the factor 31, so equal states get equal hashes.
     * Null tabs or claimerText add 0.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + pagerState.hashCode()
        result = 31 * result + showWithSize.hashCode()
        result = 31 * result + initialTab
        result = 31 * result + stickyHeader.hashCode()
        result = 31 * result + (tabs?.hashCode() ?: 0)
        result = 31 * result + (claimerText?.hashCode() ?: 0)
        return result
    }

    /**
     * An empty companion object; it gives extension functions a place to be declared on the type.
     */
    companion object
}
