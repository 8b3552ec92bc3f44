package melnotro.listeners

import melnotro.callbacks.ActionCallbacks

/**
 * The buttons of the ticket screen and its result panels. Written from its implementer in
 * TicketFragment (createButtonsListener).
 */
interface TicketButtonsListener : ActionCallbacks {
    fun onRetryClick()

    fun onCloseClick(refreshTickets: Boolean)

    fun onDepositClick()

    fun onPrepareClick()

    fun onShowTicketClick(ticketId: String)

    fun onMyTicketsClick()

    fun onSendClick()

    // ActionCallbacks is the same listener under the names the footer and the result panels
    // (TicketFooterControls, ticket.ui2 presenters) call: each of its calls is the button below.

    /** The accept-changes button. */
    override fun close() = onRetryClick()

    /** The close buttons; the accepted panel passes true to refresh the ticket list. */
    override fun setLoading(isLoading: Boolean) = onCloseClick(isLoading)

    override fun onRetry() = onDepositClick()

    /** The send button of a retail-source ticket prepares it instead. */
    override fun onBack() = onPrepareClick()

    /** Prepare the same ticket: the accepted ticket's id. */
    override fun showError(message: String) = onShowTicketClick(message)

    /** The my bets buttons. */
    override fun showEmpty() = onMyTicketsClick()

    /** The send button. */
    override fun hideContent() = onSendClick()
}
