package melnotro.ticketutils

import app.ticket.TicketFormattingKt
import ticket.TicketInfo

/*
 * The ticket detail footer's readings of a ticket, as it calls them (extensions under this package);
 * the rules are app.ticket.TicketFormattingKt's.
 */

/** The owner's nickname shortened with "***"; a dash when the ticket has none. */
fun TicketInfo.getEllipsizedNickName(): String? = TicketFormattingKt.getEllipsizedNickName(this)

/** The early cash-out price, formatted like the other amounts; 0 when unknown. */
fun TicketInfo.getSellingPriceFormatted(): String = TicketFormattingKt.getSellingPriceFormatted(this)

/** 1 when early cash-out is offered to the given client, 0 when it may become available, -1 otherwise. */
fun TicketInfo.getEarlyCashoutStatusForClient(clientId: Int?): Int = TicketFormattingKt.getEarlyCashoutStatusForClient(this, clientId)
