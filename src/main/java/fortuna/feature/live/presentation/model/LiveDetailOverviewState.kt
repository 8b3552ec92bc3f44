/*
 * Holds everything the live detail overview screen draws: the loading, loaded or error status, the
 * filter list, the match offers, the disclaimer title and text, and the prematch banner's
 * visibility, its three text pieces and its click callback. The hand-written equals and hashCode
 * compare every field except the callback, so a new state that differs only by a fresh lambda
 * still counts as unchanged.
 */
package fortuna.feature.live.presentation.model

import melnotro.livemodel.LiveDetailFilterState
import melnotro.livemodel.MatchOfferState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class LiveDetailOverviewState(
    val state: State = State.LOADING,
    val filters: ImmutableList<LiveDetailFilterState> = persistentListOf(),
    val items: ImmutableList<MatchOfferState> = persistentListOf(),
    val disclaimer: String = "",
    val disclaimerTitle: String = "",
    val prematchVisible: Boolean = false,
    val prematchPrefix: String = "",
    val prematchAccent: String = "",
    val prematchPostfix: String = "",
    val onPrematchClick: () -> Unit = {},
) {
    // onPrematchClick is deliberately left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or non-matching class yields false here, which makes the cast below unable to
        // fail.
        if (javaClass != other?.javaClass) return false

        other as LiveDetailOverviewState

        if (state != other.state) return false
        if (filters != other.filters) return false
        if (items != other.items) return false
        if (disclaimer != other.disclaimer) return false
        if (disclaimerTitle != other.disclaimerTitle) return false
        if (prematchVisible != other.prematchVisible) return false
        if (prematchPrefix != other.prematchPrefix) return false
        if (prematchAccent != other.prematchAccent) return false
        if (prematchPostfix != other.prematchPostfix) return false

        return true
    }

    // Mixes the same nine fields as equals with the usual factor of 31, so two states that equals
    // accepts also hash alike even when their callbacks differ.
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + disclaimer.hashCode()
        result = 31 * result + disclaimerTitle.hashCode()
        result = 31 * result + prematchVisible.hashCode()
        result = 31 * result + prematchPrefix.hashCode()
        result = 31 * result + prematchAccent.hashCode()
        result = 31 * result + prematchPostfix.hashCode()
        return result
    }

    // A default-built state starts as LOADING with empty lists and blank texts.
    enum class State {
        LOADING,
        LOADED,
        ERROR
    }
}
