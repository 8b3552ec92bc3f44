package melnotro.ticketstate

import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.listeners.TicketButtonsListener
import melnotro.viewbinding.TicketErrorBinding

/**
 * The ticket screen's error panel: translated texts, close (without refreshing the tickets) and my
 * bets. It works like ticket.ui2.TicketErrorPresenter, with the ticket screen's listener.
 */
class ErrorTicketState(
    binding: TicketErrorBinding,
    listener: TicketButtonsListener,
    translations: TranslationsRepository,
) {
    init {
        binding.infoTextview.text = translations.getTranslation("ticket.error.info")
        binding.info2Textview.text = translations.getTranslation("ticket.error.info2")
        binding.closeButton.text = translations.getTranslation("ticket.close")
        binding.closeButton.setOnClickListener { listener.onCloseClick(false) }
        binding.myBetsButton.text = translations.getTranslation("ticket.mybets")
        binding.myBetsButton.setOnClickListener { listener.onMyTicketsClick() }
    }
}
