package fortuna.feature.evlaFen.presentation

/**
 * A ticket's leg summary: a settled or pending state, or the won and lost shares of its legs.
 */
sealed class TicketStatus {
    object Pending : TicketStatus()

    object Void : TicketStatus()

    object Unplayed : TicketStatus()

    object Lost : TicketStatus()

    data class Percentages(val won: Float, val lost: Float) : Unresolved(won, lost)

    object Won : TicketStatus()

    object Cashout : TicketStatus()

    /** A ticket still running: the won share and the share already lost, as progress rings. */
    open class Unresolved(val progress: Float, val progressMax: Float) : TicketStatus()
}

