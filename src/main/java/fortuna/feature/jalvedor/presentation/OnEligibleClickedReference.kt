package fortuna.feature.jalvedor.presentation

/**
 * Passes both arguments, null included, unchanged to onEligibleClicked.
 */
internal class OnEligibleClickedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onEligibleClicked2(p0: String, s: String?) {
        receiver.onEligibleClicked(p0, s.orEmpty())
    }
}
