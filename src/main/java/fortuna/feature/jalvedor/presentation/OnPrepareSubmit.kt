package fortuna.feature.jalvedor.presentation

internal class OnPrepareSubmit(
    private val viewModel: JalvedorViewModel
): Function0<Unit> {
    /**
     * Exposes callSubmitJalvedor as a no-argument callback that takes no input.
     */
    override fun invoke() {
        viewModel.callSubmitJalvedor()
    }
}
