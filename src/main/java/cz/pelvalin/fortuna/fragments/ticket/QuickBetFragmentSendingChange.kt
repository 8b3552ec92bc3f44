/*
 * Records the sending flag, then toggles footer progress for the ticket.
 */
package cz.pelvalin.fortuna.fragments.ticket

fun QuickBetFragment.handleSendingChange(sending: Boolean) {
    this@handleSendingChange.sending = sending
    ticketFooterControls.setProgressVisible(sending, ticketData?.ticket)
}
