package melnotro.ticketpreview

import app.util.TextFormatter
import ticket.TicketInfo

/** The ticket's price as the ticket lists show it: grouped with spaces, always two decimals; 0 when unknown. */
val TicketInfo.totalPriceFormatted: String
    get() = TextFormatter.formatDecimalSpaced(totalPrice ?: 0.0, true, true)

/** The ticket's taking (possible win), formatted like the price. */
val TicketInfo.totalTakingFormatted: String
    get() = TextFormatter.formatDecimalSpaced(totalTaking ?: 0.0, true, true)
