package melnotro.listeners

/**
 * The buttons of the ticket screen and its result panels. Written from its implementer in
 * TicketFragment (createButtonsListener).
 */
interface TicketButtonsListener {
    fun onRetryClick()

    fun onCloseClick(refreshTickets: Boolean)

    fun onDepositClick()

    fun onPrepareClick()

    fun onShowTicketClick(ticketId: String)

    fun onMyTicketsClick()

    fun onSendClick()
}
