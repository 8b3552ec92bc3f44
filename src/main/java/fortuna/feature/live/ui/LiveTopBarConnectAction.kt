/*
 * Wraps the controller's connect call as a no-argument callback.
 */
package fortuna.feature.live.ui

import melnotro.livedetail2.LiveDetailController

internal class LiveTopBarConnectAction(
    private val viewModel: LiveDetailController,
) : () -> Unit {
    override fun invoke() = viewModel.connect()
}
