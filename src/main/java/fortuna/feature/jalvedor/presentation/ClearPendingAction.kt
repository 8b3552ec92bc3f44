/*
 * Wraps the view model's clearPending call as a no-argument function value.
 */
package fortuna.feature.jalvedor.presentation

internal class ClearPendingAction(private val viewModel: JalvedorViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.clearPending()
    }
}
