package melnotro.jalvedor.state

/**
 * The header row above a betslip leg group: a bold title, a subtitle beside it and a trailing
 * text at the row's end (JalvedorLegHeader).
 */
data class JalvedorLegHeaderState(
    val title: String,
    val subtitle: String,
    val trailing: String,
) {
    /** The key of the header row in the betslip list (JalvedorItem.Header2). */
    val id: String get() = title
}
