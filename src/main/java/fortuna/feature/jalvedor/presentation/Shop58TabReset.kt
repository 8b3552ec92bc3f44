/*
 * Sets selectedBonusTab to ACTIVE whatever its current value; the old tab returned by getAndUpdate
 * is discarded.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.ui.BonusTab
import kotlinx.coroutines.flow.getAndUpdate

internal class Shop58TabReset(
    private val viewModel: JalvedorViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.selectedBonusTab.getAndUpdate {
            BonusTab.ACTIVE
        }
    }
}
