/*
 * Forwards the retail switch's new Boolean value unchanged to
 * JalvedorViewModel.onRetailSwitchClicked.
 */
package fortuna.feature.jalvedor.presentation

internal class RetailSwitchReference(
    private val receiver: JalvedorViewModel,
) {
    fun onRetailSwitchClicked2(value: Boolean) {
        receiver.onRetailSwitchClicked(value)
    }
}
