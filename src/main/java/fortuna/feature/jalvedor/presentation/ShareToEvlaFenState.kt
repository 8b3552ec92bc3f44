package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Jalvedor2 as JalvedorData

internal class ShareToEvlaFenState(
    private val receiver: JalvedorViewModel
): Function1<JalvedorData, Unit> {
    /**
     * Same target as OnPrepareLoadBonus, but takes JalvedorData instead of template data.
     */
    override fun invoke(p0: JalvedorData) {
        onRecreateClicked3(p0)
    }

    private fun onRecreateClicked3(slip: JalvedorData) {
        receiver.onRecreateClicked(slip)
    }
}
