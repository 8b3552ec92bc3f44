/*
 * Forwards the chosen BonusTab unchanged to JalvedorViewModel.onBonusTabSelected as a plain,
 * bindable method.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.ui.BonusTab

internal class OnBonusTabSelectedReference(
    private val receiver: JalvedorViewModel,
) {
    fun onBonusTabSelected2(tab: BonusTab) {
        receiver.onBonusTabSelected(tab)
    }
}
