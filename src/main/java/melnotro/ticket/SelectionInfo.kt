package melnotro.ticket

/** The selection a ticket's bet is on: its id, name and odds as text. */
data class SelectionInfo(
    val selectionId: Int? = null,
    val selectionName: String? = null,
    val selectionOddValue: String? = null,
)
