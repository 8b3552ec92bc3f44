package fortuna.core.odds.data

import fortuna.core.ticket.data.TicketKind

/** A market whose odds can support or be supported by the odds of other markets of the event. */
interface SupportableMarket {
    val eventKind: TicketKind?
    val eventId: String?
    val odds: List<BaseOdd>?
    val supportGroup: SupportGroup?
    val supportGroupEx: SupportGroup?
    val marketid: String?
    val nameMarket: String?
    val isRelatedContingency: Boolean
}
