package melnotro.ticketdata

/** A ticket leg's bet option: the same id, name and odds value as the betslip's BetOption. */
typealias TicketBetOption = melnotro.ticket.BetOption
