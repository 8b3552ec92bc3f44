/*
 * Forwards a parameterless leg-visibility event to JalvedorViewModel.onChangeLegVisibility, adding
 * no state.
 */
package fortuna.feature.jalvedor.presentation

internal class OnChangeLegVisibilityReference(
    private val receiver: JalvedorViewModel,
) {
    fun onChangeLegVisibility2() {
        receiver.onChangeLegVisibility()
    }
}
