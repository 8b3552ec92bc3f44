package melnotro.ticket2

import melnotro.ticket.Ticket

/**
 * The body of a ticket actualize call (sent as JSON in the actualizeRequestJSON header): the odds on
 * the ticket. Written from its callers: TicketService.actualize serializes it with Gson, and the ticket
 * scheduler runs only while the current ticket has odds.
 */
data class ActualizeRequest(
    val odds: List<Int>? = null,
) {
    companion object {
        /** The request for a ticket: the selected odd of each of its items. */
        @JvmStatic
        fun fromTicket(ticket: Ticket?): ActualizeRequest =
            ActualizeRequest(ticket?.items?.mapNotNull { it.selectedId })
    }
}
