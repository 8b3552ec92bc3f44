/*
 * Cancels pendingJob when one exists, then calls callSubmitJalvedor even if none existed.
 */
package fortuna.feature.jalvedor.presentation

internal class ShareToEvlaFenCancel(
    private val viewModel: JalvedorViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.pendingJob?.cancel()
        viewModel.callSubmitJalvedor()
    }
}
