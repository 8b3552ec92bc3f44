package melnotro.state

/** A jalvedor group's header: the group's name, its selections and its odds. */
data class LegHeaderState(
    val groupName: String,
    val selectionsText: String,
    val oddsText: String,
)
