package melnotro.livemodel

/**
 * One filter tab of the live detail overview ("all", "combinables" or a market group); a tap hands
 * its id to [onClick].
 */
data class LiveDetailFilterState(
    val id: String,
    val name: String,
    val selected: Boolean,
    val onClick: (String) -> Unit,
)
