package cz.pelvalin.fortuna.fragments.ticket

import app.jalvedor.data.SendingState

internal class SendingStateUpdater(private val fragment: TicketFragment) {
    suspend operator fun invoke(sendingState: SendingState?) {
        // A null state is stored as is and leaves sendEnabled false.
        fragment.sendingState = sendingState
        // Sending is only possible while nothing is being sent
        fragment.sendEnabled = sendingState?.state == "IDLE"
    }
}
