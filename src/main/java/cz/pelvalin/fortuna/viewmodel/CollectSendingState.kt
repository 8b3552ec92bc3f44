/*
 * Enables cash-out only while the sending state is "IDLE"; a null state leaves the flag untouched.
 */
package cz.pelvalin.fortuna.viewmodel

import app.jalvedor.data.SendingState

@Suppress("unused")
internal suspend fun collectSendingState(
    viewModel: TicketViewModel,
    sendingState: SendingState?,
) {
    sendingState?.let {
        viewModel.jalvedorRepository.setCashOutEnabled(sendingState.state == "IDLE")
    }
}
