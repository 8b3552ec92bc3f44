package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Jalvedor2 as JalvedorData
import kotlinx.coroutines.Job

internal class ShareToEvlaFenSelection(
    private val receiver: JalvedorViewModel
): Function1<JalvedorData, Job> {
    /**
     * Returns the Job from onShareToEvlaFen, so the caller can cancel or await it.
     */
    override fun invoke(p0: JalvedorData): Job {
        return receiver.onShareToEvlaFen(p0)
    }
}
