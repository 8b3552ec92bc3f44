/*
 * Passes each sending state straight to the fragment's onTicketState handler.
 */
package cz.pelvalin.fortuna.fragments.ticket

import app.jalvedor.data.SendingState

/**
 * Observe ticket state.
 */
internal fun QuickBetFragment.observeTicketState(state: SendingState) {
    onTicketState(state)
}
