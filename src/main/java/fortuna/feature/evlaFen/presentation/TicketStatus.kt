package fortuna.feature.evlaFen.presentation

/**
 * A ticket's leg summary: a settled or pending state, or the won and lost shares of its legs.
 */
sealed class TicketStatus {
    object Pending : TicketStatus()

    object Void : TicketStatus()

    object Unplayed : TicketStatus()

    object Lost : TicketStatus()

    data class Percentages(val won: Float, val lost: Float) : TicketStatus()
}

