/*
 * Zero-argument callback whose only effect is calling clearPending on the view model.
 */
package fortuna.feature.jalvedor.presentation

internal class OnPrepareClearPending(
    private val viewModel: JalvedorViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.clearPending()
    }
}
