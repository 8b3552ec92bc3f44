/*
 * Zero-argument callback that reloads the view model through a private helper.
 */
package fortuna.feature.jalvedor.presentation

internal class StateReload(
    private val receiver: JalvedorViewModel
): Function0<Unit> {
    override fun invoke() {
        reload2()
    }

    private fun reload2() {
        receiver.reload()
    }
}
