package fortuna.feature.jalvedor.presentation

/**
 * Both arguments, including a null second one, pass through as given.
 */
internal class OnActivateClickedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onActivateClicked2(p0: String, s: String?) {
        receiver.onActivateClicked(p0, s)
    }
}
