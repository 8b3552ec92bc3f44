/*
 * Drives a ticket screen's footer through one view binding: a send button, an accept-changes
 * button, a close button, a progress overlay, a bottom info line and a registration link.
 * bindTicket is the main entry and refreshes all of these from a ticket that may be null. Clicks
 * on the three buttons go through one throttled listener to the ActionCallbacks. bindTicket sets
 * sendButtonText and retailSource, which the click listener, the delayed progress task and
 * setProgressVisible later read, so bindTicket should run before those.
 */
package cz.pelvalin.fortuna.viewholders.ticket

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketSource
import melnotro.callbacks.ActionCallbacks
import melnotro.ticket.Ticket
import melnotro.ui.throttledClickListener
import app.util.FrenchNumberFormatter
import melnotro.viewbinding.TicketFooterControlsBinding

class TicketFooterControls(
    private val binding: TicketFooterControlsBinding,
    private val clickListener: ActionCallbacks,
    private val translations: TranslationsRepository
) {

    // Shows the progress overlay, unless no submit text has been prepared yet
    private val showProgressTask = Runnable { showProgress() }
    /**
     * Submit label from the last bindTicket. While it is null, showProgress does nothing and
     * setProgressVisible schedules no overlay.
     */
    private var sendButtonText: String? = null

    /**
     * Set from the last bound ticket. When true, the send button calls onPrepareClick instead of
     * onSendClick.
     */
    private var retailSource: Boolean = false

    init {
        // All three buttons share this listener, which picks the callback by which view was
        // clicked. Close always passes false.
        val listener = throttledClickListener {
            when (it) {
                binding.sendTicketButton -> if (retailSource) clickListener.onPrepareClick() else clickListener.onSendClick()
                binding.acceptTicketButton -> clickListener.onRetryClick()
                binding.closeButton -> clickListener.onCloseClick(false)
            }
        }
        binding.sendTicketButton.setOnClickListener(listener)
        binding.closeButton.setOnClickListener(listener)
        binding.acceptTicketButton.setOnClickListener(listener)
        // These labels are set here so they show before the first bindTicket, which sets the close
        // label again.
        binding.closeButton.text = translations.getTranslation("ticket.close")
        binding.acceptTicketButton.text = translations.getTranslation("ticket.acceptchanges")
    }

    private fun showProgress() {
        if (sendButtonText == null) return
        binding.txtProgressText.text = translations.getTranslation("ticket.operations.inprogress")
        binding.layoutProgress.visibility = View.VISIBLE
        // The button labels are blanked while the overlay shows. setProgressVisible(false)
        // restores them from sendButtonText and acceptButtonText.
        binding.sendTicketButton.text = ""
        binding.acceptTicketButton.text = ""
    }

    fun bindTicket(ticket: Ticket?, loggedIn: Boolean, isDisabled: Boolean, isOneTimePayment: Boolean) {
        updateButtons(ticket, isDisabled)
        // The one-time-payment note shows only for logged-in users, and the analytics event fires
        // on every such bind, not only the first.
        if (isOneTimePayment && loggedIn) {
            Analytics.trackEvent("otp_impression")
            binding.noMoneyText.apply {
                visibility = View.VISIBLE
                text = translations.getTranslation("ticket.otp.info")
            }
        } else binding.noMoneyText.visibility = View.GONE

        retailSource = ticket?.sourceType == TicketSource.RETAIL
        sendButtonText = getSubmitText(ticket, loggedIn, isOneTimePayment)
        // While the overlay is up, the labels stay blank. The new text waits in sendButtonText
        // until setProgressVisible(false) puts it back.
        if (binding.layoutProgress.visibility != View.VISIBLE) {
            binding.sendTicketButton.text = sendButtonText
            binding.acceptTicketButton.text = acceptButtonText(ticket)
        }
        binding.closeButton.text = translations.getTranslation("ticket.close")
        // Retail tickets and logged-in users get the bottom info line. Logged-out users with other
        // tickets get the registration link instead, and the bottom info is cleared by passing
        // null.
        if (retailSource || loggedIn) {
            updateBottomInfo(ticket)
            updateRegistrationLink(false)
        } else {
            updateBottomInfo(null)
            updateRegistrationLink(true)
        }
        // The spacer fills in only when neither the bottom info nor the registration link is shown
        binding.bottomSpacer.visibility = if (binding.ticketBottomInfo.visibility == View.GONE && binding.txtRegistrationLink.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    fun updateButtons(ticket: Ticket?, isDisabled: Boolean) {
        // The send button shows for a null ticket or one the user is authorized for. Otherwise the
        // accept button takes its place, and INVISIBLE keeps the hidden button's space in the
        // layout.
        val showSend = ticket == null || ticket.getUserAuthorized()
        binding.sendTicketButton.visibility = if (showSend) View.VISIBLE else View.INVISIBLE
        // For example, an empty ticket keeps the button off even when isDisabled is false, and a
        // null ticket does too.
        binding.sendTicketButton.isEnabled = !(ticket == null || ticket.isEmpty()) && !isDisabled
        if (ticket == null) {
            binding.sendTicketButton.text = ""
        }
        binding.acceptTicketButton.visibility = if (showSend) View.INVISIBLE else View.VISIBLE
        if (!showSend) {
            // showSend is true for a null ticket, so here the ticket is never null and the choice
            // rests on isSimple.
            val ako = ticket == null || ticket.isSimple()
            val textSize = binding.root.resources.getDimension(if (ako) R.dimen.accept_changes_button_ako_textsize else R.dimen.accept_changes_button_textsize)
            binding.acceptTicketButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            val btnText = translations.getTranslation(if (ako) "ticket.acceptchanges.ako" else "ticket.acceptchanges")
            binding.acceptTicketButton.text = btnText
        }
    }

    private fun acceptButtonText(ticket: Ticket?): String {
        // Matches the choice in updateButtons, but counts as the short form only when the accept
        // button would show, that is, when the user is not authorized. A null ticket gets the
        // plain text.
        val ako = ticket != null && !ticket.getUserAuthorized() && ticket.isSimple()
        return translations.getTranslation(if (ako) "ticket.acceptchanges.ako" else "ticket.acceptchanges")
    }

    fun updateBottomInfo(ticket: Ticket?) {
        if (ticket == null || ticket.isEmpty()) {
            binding.ticketBottomInfo.text = ""
        } else {
            val builder = StringBuilder()
            // The points line comes first and is skipped when pointsForSubmission is null; the
            // value is passed twice to the counted translation.
            ticket.pointsForSubmission?.let {
                val text = translations.getTranslationWithCount("ticket.points.win", it, it)
                builder.append(text)
            }
            // The bet and charge line is added only on the PL and HR sites or for retail tickets.
            if (LocalConfig.isSite("PL") || LocalConfig.isSite("HR") || ticket.sourceType == TicketSource.RETAIL) {
                // A line break is added only when the points text is already there and does not
                // already contain one.
                if (builder.isNotEmpty() && !builder.contains("\n")) builder.append("\n")
                val totalBet = translations.getTranslationFormatted("ticket.totalbet.currency", ticket.totalPayValue) + " " + ticket.currency?.getName(translations)
                // PL shows one minus the ratio, e.g. 0.12 gives "0.88", or an empty value when the
                // ratio is null. Other sites show the ratio as a truncated percent, e.g. 0.12
                // gives "12%", or "0%" when the ratio is null.
                val charge = if (LocalConfig.isSite("PL")) translations.getTranslationFormatted("ticket.charge.currency.new", ticket.handlingChargeRatio?.let { (1 - it).toString() }.orEmpty())
                else translations.getTranslationFormatted("ticket.charge.currency", "${((ticket.handlingChargeRatio ?: 0.0) * 100).toInt()}%", ticket.handlingChargeValue) + " " + ticket.currency?.getName(translations)
                builder.append(totalBet).append(",  ").append(charge)
            }
            binding.ticketBottomInfo.text = builder.toString()
        }
        // Visibility follows the resulting text, so an empty ticket, or no points and no bet line,
        // hides the view. bindTicket then reads this visibility for the spacer.
        binding.ticketBottomInfo.visibility = if (binding.ticketBottomInfo.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun updateRegistrationLink(show: Boolean) {
        binding.txtRegistrationLink.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            val spanText = SpannableStringBuilder(translations.getTranslation("ticket.registration"))
            val spanKey = translations.getTranslation("ticket.registration.link")
            // Only the first place the link word appears in the full text becomes clickable. If it
            // does not appear, the text is shown with no span.
            val linkStart = spanText.indexOf(spanKey)
            if (linkStart > -1) {
                spanText.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener.onDepositClick()
                    }
                }, linkStart, linkStart + spanKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod, the TextView would not pass taps to the
                // ClickableSpan.
                binding.txtRegistrationLink.movementMethod = LinkMovementMethod.getInstance()
            }
            binding.txtRegistrationLink.text = spanText
        }
    }


    /**
     * The cases are checked in order: retail, then logged out, then payment kind. For example, a
     * logged-in CREDIT ticket with totalPayValue 25.0 and no one-time payment gets
     * "ticket.accept.currency" formatted with 25, plus the currency name.
     */
    fun getSubmitText(ticket: Ticket?, loggedIn: Boolean, isOneTimePayment: Boolean): String {
        val text = when {
            ticket?.sourceType == TicketSource.RETAIL -> translations.getTranslation("ticket.prepare")
            !loggedIn -> translations.getTranslation("ticket.accept.loggedout")
            else -> {
                val totalPayValue = ticket?.totalPayValue
                // A null ticket, a null value, zero, a negative value or NaN all fail "> 0.0" and
                // fall back to the plain send text.
                if (ticket == null || totalPayValue == null || !(totalPayValue > 0.0)) {
                    translations.getTranslation("ticket.send")
                } else when (ticket.paymentKind) {
                    PaymentKind.CREDIT -> {
                        if (isOneTimePayment) translations.getTranslationFormatted("ticket.accept.onetimepayment.currency", FrenchNumberFormatter.format(totalPayValue, false)) + " " + ticket.currency?.getName(translations)
                        else translations.getTranslationFormatted("ticket.accept.currency", FrenchNumberFormatter.format(totalPayValue, false)) + " " + ticket.currency?.getName(translations)
                    }

                    PaymentKind.POINTS -> {
                        translations.getTranslation("ticket.accept.by.points")
                    }

                    else -> translations.getTranslation("ticket.send")
                }
            }
        }
        return text
    }

    fun setControlsVisible(visible: Boolean) {
        binding.controlsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSendEnabled(enable: Boolean) {
        binding.sendTicketButton.isEnabled = enable
    }

    fun setProgressVisible(show: Boolean, ticket: Ticket?) {
        if (show) {
            if (sendButtonText != null) {
                // The overlay appears only after 200 ms, so quick operations never flash it. The
                // buttons are still disabled at once.
                binding.layoutProgress.postDelayed(showProgressTask, 200)
            }
            binding.sendTicketButton.isEnabled = false
            binding.acceptTicketButton.isEnabled = false
        } else {
            // Unlike updateButtons, a null ticket re-enables both buttons here, and only an empty
            // ticket keeps them off.
            val enabled = !(ticket != null && ticket.isEmpty())
            binding.sendTicketButton.isEnabled = enabled
            binding.acceptTicketButton.isEnabled = enabled
            // Removing the pending task stops a delayed showProgress from reopening the overlay
            // after it has been hidden.
            binding.layoutProgress.removeCallbacks(showProgressTask)
            binding.layoutProgress.visibility = View.GONE
            binding.acceptTicketButton.text = acceptButtonText(ticket)
            binding.sendTicketButton.text = sendButtonText
        }
    }

    /** Both buttons, as while an operation runs (without the progress overlay). */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.sendTicketButton.isEnabled = enabled
        binding.acceptTicketButton.isEnabled = enabled
    }

    /**
     * Toggles the whole controls container, not only the buttons.
     */
    fun setButtonsVisible(visible: Boolean) = setControlsVisible(visible)
}
