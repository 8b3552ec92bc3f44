package fortuna.feature.jalvedor.presentation

internal class ProcessAcceptDetail(
    private val receiver: JalvedorViewModel
): Function1<String, Unit> {

    /**
     * Passes the id unchanged to onShowDetailClicked, the same as ShareToEvlaFenDetail.
     */
    override fun invoke(p0: String) {
        onShowDetailClicked3(p0)
    }

    private fun onShowDetailClicked3(id: String) {
        receiver.onShowDetailClicked(id)
    }
}
