/*
 * Callback that clears the view model's pending state when invoked.
 */
package fortuna.feature.jalvedor.presentation

internal class BottomSheetErrorClear(
    private val viewModel: JalvedorViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.clearPending()
    }
}
