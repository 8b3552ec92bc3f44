/*
 * Adapts onMessagePageRequested to an (Int) -> Unit value; the index is passed on without any
 * range check.
 */
package fortuna.feature.jalvedor.presentation

internal class PageRequestDispatcher(private val receiver: JalvedorViewModel) : (Int) -> Unit {

    fun dispatchPageRequest(index: Int) {
        receiver.onMessagePageRequested(index)
    }

    override fun invoke(p0: Int) {
        dispatchPageRequest(p0)
    }
}
