/*
 * Function of a String id that passes it unchanged to onShowDetailClicked through a private
 * helper.
 */
package fortuna.feature.jalvedor.presentation

internal class ShareToEvlaFenDetail(
    private val receiver: JalvedorViewModel
): Function1<String, Unit> {

    override fun invoke(p0: String) {
        onShowDetailClicked2(p0)
    }

    private fun onShowDetailClicked2(id: String) {
        receiver.onShowDetailClicked(id)
    }
}
