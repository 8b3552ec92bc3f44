/*
 * Picks a view model call by isOtp: true passes only the stake to callSetStake, false submits
 * jalvedorData with a fixed false flag.
 */
package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Jalvedor2 as JalvedorData

internal class PayAction(
    private val isOtp: Boolean,
    private val viewModel: JalvedorViewModel,
    private val stake: Double,
    private val jalvedorData: JalvedorData
) : () -> Unit {

    override fun invoke() {
        if (isOtp) {
            viewModel.callSetStake(stake)
        } else {
            viewModel.submitTicket(jalvedorData, false)
        }
    }
}
