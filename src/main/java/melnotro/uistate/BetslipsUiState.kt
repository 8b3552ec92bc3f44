package melnotro.uistate

import app.evlafen.viewstate.EmptyScreenState
import fortuna.feature.evlaFen.presentation.Loading
import ticket.ui.UserTicketState

/** A user profile tab's tickets, where its loader shows and its empty or error screen. */
data class BetslipsUiState(
    val items: List<UserTicketState>,
    val loading: Loading?,
    val emptyScreen: EmptyScreenState?,
) {
    val tickets: List<UserTicketState>
        get() = items

    val emptyScreenState: EmptyScreenState?
        get() = emptyScreen
}
