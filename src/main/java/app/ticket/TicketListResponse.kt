package app.ticket

/**
 * Container for multiple TicketPreview
 *
 * @param ticket nullable list of TicketPreview
 */
data class TicketListResponse(
    val ticket: List<TicketPreview>? = null
)
