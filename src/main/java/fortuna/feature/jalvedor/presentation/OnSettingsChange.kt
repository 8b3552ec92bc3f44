/*
 * Settings callback: a true flag refreshes details and reloads first, while clearPending runs for
 * either value.
 */
package fortuna.feature.jalvedor.presentation

internal class OnSettingsChange(
    private val viewModel: JalvedorViewModel
): Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            viewModel.refreshDetails()
            viewModel.reload()
        }
        viewModel.clearPending()
    }
}
