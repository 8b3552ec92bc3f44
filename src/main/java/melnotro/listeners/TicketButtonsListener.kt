package melnotro.listeners

/**
 * The buttons of the ticket screen and its result panels. Written from its implementer in
 * TicketFragment (createButtonsListener).
 */
interface TicketButtonsListener {
    /** The accept-changes button. */
    fun onRetryClick()

    /** The close buttons; the accepted panel passes true to refresh the ticket list. */
    fun onCloseClick(refreshTickets: Boolean)

    fun onDepositClick()

    /** The send button of a retail-source ticket prepares it instead. */
    fun onPrepareClick()

    /** Prepare the same ticket: the accepted ticket's id. */
    fun onShowTicketClick(ticketId: String)

    /** The my bets buttons. */
    fun onMyTicketsClick()

    /** The send button. */
    fun onSendClick()
}
