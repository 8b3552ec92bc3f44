package cz.pelvalin.fortuna.fragments.ticket

import android.view.View
import cz.pelvalin.fortuna.view.RestrictedTicketView
import cz.pelvalin.fortuna.view.TicketSendingRestrictedController
import melnotro.ticket.Ticket
import ticket.ui2.TicketDetailPresenter

// The calls QuickBetFragment makes on its restricted-ticket panel and its accepted
// panel, on the members of these classes that do the work.

/** The amount, the countdown in seconds and the currency of the restricted ticket. */
internal fun TicketSendingRestrictedController.setup(amount: Double, seconds: Int, currency: String) =
    showRestriction(amount, seconds, currency)

internal fun TicketSendingRestrictedController.show() {
    binding.root.visibility = View.VISIBLE
    resumeCountdown()
}

internal fun TicketSendingRestrictedController.hide() {
    cancelCountdown()
    binding.root.visibility = View.GONE
}

/**
 * The confirm button accepts; the countdown running out confirms without accepting, and cancel
 * withdraws the ticket (as RestrictedTicketView reports them).
 */
internal fun TicketSendingRestrictedController.setListener(listener: RestrictedTicketView.Listener) =
    setListener(object : TicketSendingRestrictedController.TicketSendingRestrictedListener {
        override fun onConfirm() {
            listener.onConfirm(true)
        }

        override fun onResult(finished: Boolean) {
            if (finished) listener.onConfirm(false) else listener.onCancel()
        }
    })

/** The accepted ticket's panel; the presenter reads only the flag and the ticket id. */
internal fun TicketDetailPresenter.showTicket(ticket: Ticket?, prepareSameTicketAllowed: Boolean, ticketId: String?) =
    bind(null, prepareSameTicketAllowed, ticketId)
