package melnotro.ticketstate

import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.listeners.TicketButtonsListener
import melnotro.viewbinding.TicketSendingBinding

/**
 * The ticket screen's rejected or cancelled panel, as TicketFragment drives it; it works like
 * ticket.ui2.TicketSendingPresenter (QuickBetFragment's), with the ticket screen's listener. Close
 * closes without refreshing the tickets.
 */
class RejectedTicketState(
    private val binding: TicketSendingBinding,
    listener: TicketButtonsListener,
    private val translations: TranslationsRepository,
) {
    init {
        binding.closeButton.text = translations.getTranslation("ticket.close")
        binding.closeButton.setOnClickListener { listener.onCloseClick(false) }
    }

    /** autoCancelled picks between the automatic and the plain cancellation text. */
    fun showCancelled(autoCancelled: Boolean) {
        binding.statusTextview.text =
            translations.getTranslation(if (autoCancelled) "ticket.sending.autocancelled" else "ticket.sending.cancelled")
    }

    fun showRejected() {
        binding.statusTextview.text = translations.getTranslation("ticket.sending.rejected")
    }
}
