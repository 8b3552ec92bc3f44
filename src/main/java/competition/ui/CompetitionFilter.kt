package competition.ui

/**
 * One chip of a competition tab's time or market filter row. Two filters with the same values and
 * the same callback object are equal.
 */
data class CompetitionFilter(
    val id: String,
    val name: String,
    val selected: Boolean,
    val onClick: () -> Unit,
) {
    val isSelected: Boolean get() = selected
}
