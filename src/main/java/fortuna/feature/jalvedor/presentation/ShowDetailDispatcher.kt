/*
 * Adapts onShowDetailClicked to a (String) -> Unit value; the string is passed on as the jalvedor
 * id.
 */
package fortuna.feature.jalvedor.presentation

internal class ShowDetailDispatcher(private val receiver: JalvedorViewModel) : (String) -> Unit {

    fun dispatchShowDetail(jalvedorId: String) {
        receiver.onShowDetailClicked(jalvedorId)
    }

    override fun invoke(p0: String) {
        dispatchShowDetail(p0)
    }
}
