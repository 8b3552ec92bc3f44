/*
 * Adapts onMessagePageChanged to an (Int) -> Unit value; the index is passed on without any range
 * check.
 */
package fortuna.feature.jalvedor.presentation

internal class PageChangeDispatcher(private val receiver: JalvedorViewModel) : (Int) -> Unit {

    fun dispatchPageChange(index: Int) {
        receiver.onMessagePageChanged(index)
    }

    override fun invoke(p0: Int) {
        dispatchPageChange(p0)
    }
}
