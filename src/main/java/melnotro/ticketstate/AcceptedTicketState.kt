package melnotro.ticketstate

import app.logging.FileLogger
import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.listeners.TicketButtonsListener
import melnotro.ticket.Ticket
import melnotro.viewbinding.TicketDetailBinding

/**
 * The ticket screen's accepted panel. It works like ticket.ui2.TicketDetailPresenter, with the ticket
 * screen's listener: "prepare the same ticket" (offered only for original id "1") shows the accepted
 * ticket again, close closes and refreshes the tickets, my bets opens them.
 */
class AcceptedTicketState(
    private val binding: TicketDetailBinding,
    originalId: String,
    private val listener: TicketButtonsListener,
    translations: TranslationsRepository,
) {
    private var ticketId: String? = null

    init {
        if (originalId != "1") {
            binding.prepareSameTicketButton.visibility = android.view.View.GONE
        } else {
            binding.prepareSameTicketButton.text = translations.getTranslation("ticket.detail.recreate")
            binding.prepareSameTicketButton.setOnClickListener {
                FileLogger.logInfo("TICKET", "Import (Prepare the same ticket) button clicked")
                ticketId?.let { listener.onShowTicketClick(it) }
            }
        }
        binding.closeButton.text = translations.getTranslation("ticket.close")
        binding.closeButton.setOnClickListener { listener.onCloseClick(true) }
        binding.myBetsButton.text = translations.getTranslation("ticket.mybets")
        binding.myBetsButton.setOnClickListener { listener.onMyTicketsClick() }
        binding.statusTextview.text = translations.getTranslation("ticket.sending.accepted")
    }

    /** Keeps the accepted ticket's id; the same ticket can be prepared again only when allowed and known. */
    fun show(ticket: Ticket?, prepareSameTicketAllowed: Boolean, ticketId: String?) {
        this.ticketId = ticketId
        binding.prepareSameTicketButton.visibility =
            if (prepareSameTicketAllowed && ticketId != null) android.view.View.VISIBLE else android.view.View.GONE
    }
}
