/*
 * Hands the amount text of the StakeData given at construction to JalvedorViewModel.onTapOutside
 * when invoked.
 */
package fortuna.feature.jalvedor.presentation

import app.jalvedor.ui.StakeData

internal class ExtraStakeTextLambda(
    private val model: JalvedorViewModel,
    private val stakeData: StakeData,
) {
    fun setBonusIdFromStake() {
        model.onTapOutside(stakeData.amount.text)
    }
}
