/*
 * Exposes clearPending on the given view model as a plain () -> Unit callback.
 */
package fortuna.feature.jalvedor.presentation

internal class ClearPendingCallback(private val receiver: JalvedorViewModel) : () -> Unit {

    override fun invoke() {
        receiver.clearPending()
    }
}
