package app.ticket3

/** The channel ids of the ticket's matches, for the live scores the betslip follows. */
val TicketData.channelIds: List<Int>?
    get() = ticket?.items?.mapNotNull { it.channelId }
