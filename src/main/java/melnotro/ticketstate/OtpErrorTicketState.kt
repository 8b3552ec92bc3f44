package melnotro.ticketstate

import android.view.View
import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.listeners.TicketButtonsListener
import melnotro.viewbinding.TicketOtpErrorBinding

/**
 * The ticket screen's one-time-password error panel. It works like ticket.ui2.TicketOtpErrorPresenter,
 * with the ticket screen's listener.
 */
class OtpErrorTicketState(
    private val binding: TicketOtpErrorBinding,
    listener: TicketButtonsListener,
    translations: TranslationsRepository,
) {
    init {
        binding.infoTextview.text = translations.getTranslation("ticket.otp.error.info")
        binding.info2Textview.text = ""
        binding.closeButton.text = translations.getTranslation("ticket.close")
        binding.closeButton.setOnClickListener { listener.onCloseClick(false) }
        binding.myBetsButton.text = translations.getTranslation("ticket.mybets")
        binding.myBetsButton.setOnClickListener { listener.onMyTicketsClick() }
    }

    /** Shows the error message as the secondary text, or hides that text when there is none. */
    fun show(message: String?) {
        if (message != null) binding.info2Textview.text = message
        binding.info2Textview.visibility = if (message != null) View.VISIBLE else View.GONE
    }
}
