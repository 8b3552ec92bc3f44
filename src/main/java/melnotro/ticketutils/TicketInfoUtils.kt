package melnotro.ticketutils

import app.util.TextFormatter
import ticket.TicketInfo

/*
 * The ticket detail footer's readings of a ticket, written from that caller
 * (TicketDetailFooterRowHolder).
 */

private const val MAX_NICKNAME_LENGTH = 20

/** The owner's nickname, cut to 20 characters with an ellipsis when longer; null when the ticket has none. */
fun TicketInfo.getEllipsizedNickName(): String? =
    nickname?.let { if (it.length > MAX_NICKNAME_LENGTH) it.take(MAX_NICKNAME_LENGTH) + "…" else it }

/** The early cash-out price, formatted like the other amounts; 0 when unknown. */
fun TicketInfo.getSellingPriceFormatted(): String =
    with(TextFormatter) { (sellingPrice ?: 0.0).formatDecimalSpaced(true, true) }

/**
 * The early cash-out button for the given client: null (hidden) when the ticket is not the client's,
 * already cashed out or carries no selling data; 1 (on) when a selling price is offered in an
 * allowed selling status; 0 (off, with the denied reason) otherwise.
 */
fun TicketInfo.getEarlyCashoutStatusForClient(clientId: Int?): Int? {
    if (clientId == null || clientID != clientId) return null
    if (isEarlyCashedOut()) return null
    if (sellingPrice == null && sellingStatus == null) return null
    return if ((sellingPrice ?: 0.0) > 0.0 && isEcAvailableSellingStatus()) 1 else 0
}
