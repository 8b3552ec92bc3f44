/*
 * Forwards the StakeChangeCallback it receives unchanged to JalvedorViewModel.updateStake, adding
 * no logic of its own.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.ui.StakeChangeCallback

internal class UpdateStakeReference(
    private val receiver: JalvedorViewModel,
) {
    fun updateStake2(newValue: StakeChangeCallback) {
        receiver.updateStake(newValue)
    }
}
