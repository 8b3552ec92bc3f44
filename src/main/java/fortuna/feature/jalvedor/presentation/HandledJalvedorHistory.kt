package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Jalvedor2 as JalvedorData
import app.jalvedor.ui.JalvedorHistory

internal class HandledJalvedorHistory {
    /**
     * The new history holds jalvedorData plus the previous current value, or null when no history
     * exists.
     */
    fun invoke(jalvedorHistory: JalvedorHistory?, jalvedorData: JalvedorData): JalvedorHistory {
        return JalvedorHistory(jalvedorData, jalvedorHistory?.current)
    }
}
