package fortuna.core.ticket.data

import melnotro.ticketdata.TicketBetOption

/** One leg of a ticket as the ticket detail lists it. */
data class TicketLeg(
    val sportName: String?,
    val tournament: String?,
    val betOption: TicketBetOption?,
    val competitionName: String?,
    val marketName: String?,
    val isLive: Boolean,
)
