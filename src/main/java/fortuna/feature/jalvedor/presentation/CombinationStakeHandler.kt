/*
 * Turns text typed into a stake field into a combination Stake for the given index and hands it to
 * onStakeChange.
 */
package fortuna.feature.jalvedor.presentation

import app.payment.Stake

private class CombinationStakeHandler(
    private val combinationChange: JalvedorViewModel.LocalCombinationChange?,
    private val index: Int,
    private val onStakeChange: (Stake) -> Unit,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // A pending system-stake change at this same index overrides the text; with a null change
        // or otherwise, unparseable text such as "" or "1,5" becomes 0.0.
        val value = when {
            combinationChange?.isSystemStake == true && combinationChange.index == index -> combinationChange.newStake
            else -> input.toDoubleOrNull() ?: 0.0
        }
        onStakeChange(Stake(value, index, isCombination = true))
    }
}
