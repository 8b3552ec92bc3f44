package melnotro.betslips

import app.evlafen.viewstate.EmptyScreenState
import fortuna.feature.evlaFen.presentation.Loading
import ticket.ui.UserTicketState

/** A user's betslips list: the tickets, where it loads (top or bottom) and the empty screen. */
data class BetslipsUiState(
    val items: List<UserTicketState>,
    val loading: Loading?,
    val emptyScreen: EmptyScreenState?,
) {
    val tickets: List<UserTicketState> get() = items

    val emptyScreenState: EmptyScreenState? get() = emptyScreen
}
