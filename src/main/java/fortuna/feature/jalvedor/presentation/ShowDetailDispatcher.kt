package fortuna.feature.jalvedor.presentation

/**
 * Passes the given string unchanged to onShowDetailClicked.
 */
internal class ShowDetailDispatcher(private val receiver: JalvedorViewModel) : (String) -> Unit {

    fun dispatchShowDetail(p0: String) {
        receiver.onShowDetailClicked(p0)
    }

    override fun invoke(p0: String) {
        dispatchShowDetail(p0)
    }
}
