/*
 * Captures one jalvedor, stake and isOtp flag at construction and replays them when invoked.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.Jalvedor

internal class PayWithKindLambda(
    private val branchModeSelected: Boolean,
    private val model: JalvedorViewModel,
    private val jalvedor: Jalvedor,
    private val stake: Double,
    private val isOtp: Boolean,
) {
    fun invokePayWithKind() {
        // Branch mode only refreshes; the captured jalvedor, stake and isOtp go unused.
        if (branchModeSelected) {
            model.refreshJalvedor()
        } else {
            model.payWithKind(jalvedor, stake, isOtp)
        }
    }
}
