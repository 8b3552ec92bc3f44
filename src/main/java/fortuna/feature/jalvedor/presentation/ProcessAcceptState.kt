package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Jalvedor2 as JalvedorData

internal class ProcessAcceptState(
    private val receiver: JalvedorViewModel
): Function1<JalvedorData, Unit> {
    /**
     * Forwards the slip unchanged to the JalvedorData overload of onRecreateClicked.
     */
    override fun invoke(p0: JalvedorData) {
        onRecreateClicked4(p0)
    }

    private fun onRecreateClicked4(slip: JalvedorData) {
        receiver.onRecreateClicked(slip)
    }
}
