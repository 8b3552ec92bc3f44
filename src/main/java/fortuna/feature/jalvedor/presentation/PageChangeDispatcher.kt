package fortuna.feature.jalvedor.presentation

/**
 * Passes the changed page index to onMessagePageChanged unchanged, without clamping.
 */
internal class PageChangeDispatcher(private val receiver: JalvedorViewModel) : (Int) -> Unit {

    fun dispatchPageChange(p0: Int) {
        receiver.onMessagePageChanged(p0)
    }

    override fun invoke(p0: Int) {
        dispatchPageChange(p0)
    }
}
