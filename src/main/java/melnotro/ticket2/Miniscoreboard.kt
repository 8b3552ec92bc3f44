package melnotro.ticket2

/**
 * The live score of one match as the miniscoreboards call answers it, keyed by the match's
 * channel id (a text), for the bets of a ticket.
 */
data class Miniscoreboard(
    val channelId: String? = null,
    val liveScore: String? = null,
    val liveActual: String? = null,
    val liveTime: String? = null,
    val liveInfo: String? = null,
)
