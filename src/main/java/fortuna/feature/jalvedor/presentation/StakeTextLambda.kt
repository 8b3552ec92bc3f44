/*
 * Behaves exactly like ExtraStakeTextLambda, sending the StakeData amount text to
 * JalvedorViewModel.onTapOutside when invoked.
 */
package fortuna.feature.jalvedor.presentation

import app.jalvedor.ui.StakeData

internal class StakeTextLambda(
    private val model: JalvedorViewModel,
    private val stakeData: StakeData,
) {
    fun setBonusIdFromStake() {
        model.onTapOutside(stakeData.amount.text)
    }
}
