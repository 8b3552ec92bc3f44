/*
 * Each invocation calls viewModel.disconnect() first and then onRefresh, always in that order.
 */
package fortuna.feature.live.ui

import melnotro.livedetail2.LiveDetailController

internal class RefreshLiveDetail(
    private val viewModel: LiveDetailController,
    private val onRefresh: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        refreshAndNotify()
    }

    private fun refreshAndNotify() {
        viewModel.disconnect()
        onRefresh()
    }
}
