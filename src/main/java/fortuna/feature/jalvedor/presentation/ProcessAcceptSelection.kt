package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Jalvedor2 as JalvedorData

internal class ProcessAcceptSelection(
    private val receiver: JalvedorViewModel
): Function1<JalvedorData, Unit> {
    override fun invoke(p0: JalvedorData) {
        onShareToEvlaFen2(p0)
    }

    /**
     * The Job returned by onShareToEvlaFen is dropped here, unlike in
     * ShareToEvlaFenSelection.
     */
    private fun onShareToEvlaFen2(slip: JalvedorData) {
        receiver.onShareToEvlaFen(slip)
    }
}
