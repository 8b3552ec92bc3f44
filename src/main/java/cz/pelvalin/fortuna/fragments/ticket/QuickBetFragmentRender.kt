package cz.pelvalin.fortuna.fragments.ticket

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import cz.pelvalin.fortuna.adapters.ticket.IconTicketHolder
import cz.pelvalin.fortuna.adapters.ticket.QuickbetDepositInputHolder
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.FtnToast
import melnotro.formatting.AmountFormatter
import melnotro.formatting.NumberFormatter
import app.ticket3.TicketData

/**
 * Render the ticket.
 */
internal suspend fun QuickBetFragment.renderTicket(
    ticketData: TicketData?,
    itemsLayout: LinearLayout,
    depositInputHolder: QuickbetDepositInputHolder,
) {
    // Assigned first so that members read during this render see the new ticket.
    this.ticketData = ticketData

    showViewState(TicketFragment.ViewState.DATA)

    // Clears old rows first, otherwise each render would add duplicate item views.
    itemsLayout.removeAllViews()

    // attachToRoot is false because each row is added explicitly after binding. The list's context carries the
    // light theme of the rows' light background.
    ticketData?.ticket?.items?.forEach { item ->
        val itemView =
            LayoutInflater.from(itemsLayout.context).inflate(
                R.layout.adapter_ticket_item,
                itemsLayout,
                false,
            )
        val holder = IconTicketHolder(itemView, translationsRepository, null)
        // Quick bet rows never offer item removal.
        holder.setRemoveButtonVisible(false)
        holder.bind(item, ticketKind)
        itemsLayout.addView(itemView)
    }
    ticketFooterControls.bindTicket(ticketData?.ticket, userViewModel.isLoggedIn(), sending, ticketViewModel.isCreditPaymentAvailable())
    var getError = false
    binding.loadingView.hide()

    // the error is shown only when the entered amount matches the ticket's total bet value; the field is
    // still empty on the first render (setTicket below fills it), which reads as no amount
    if (depositInputHolder.amountField().text.toString().replace(Regex("\\s"), "").toDoubleOrNull() == ticketData?.ticket?.totalBetValue) {
        getError = true
    }

    depositInputHolder.setTicket(ticketData?.ticket)
    // The send button is enabled again on every render unless a submission is in progress.
    binding.footer.sendButton.isEnabled = !sending

    binding.totalWinValue.text = AmountFormatter.format(ticketData?.ticket?.totalWin ?: 0.0, true)

    context?.also { context ->
        binding.currencyLabel.text = ticketData?.ticket?.currency?.getName(translationsRepository)

        // Code 116 (no money) is left out only while one-time payment is on (the flag getOneTimePaymentEnabled
        // holds) and this bet can be paid by it (the footer then says so); otherwise nothing more is
        // left out.
        val uniqueMessageCodes = listOf(116).takeIf { ticketViewModel.getOneTimePaymentEnabled().value && ticketViewModel.isCreditPaymentAvailable() } ?: emptyList()
        val message: CharSequence =
            ticketData?.let { buildMessages(it, context, uniqueMessageCodes.toIntArray()) } ?: ""
        // A null itemsCount still shows the toast, because only an explicit 0 suppresses it.
        if (!message.isBlank() && ticketData?.ticket?.itemsCount != 0) {
            FtnToast
                .create(context, message)
                .show()
        }

        val forcedChangeError =
            ticketData?.let { buildRateChangeMessage(it, translationsRepository) }
        // The success toast needs both a non-empty rate-change message and otpOddChange set to
        // true.
        if (!forcedChangeError.isNullOrEmpty() && ticketData?.otpOddChange == true) {
            scheduleSuccessToast()
        }

        // Runs only when a context is present, so a detached fragment shows no error.
        if (getError) showErrorMessage(forcedChangeError)
    }

    // A computed total is preferred over totalOddsValue. If both are null, the text is cleared.
    if (LocalConfig.isSite("HR")) {
        binding.totalRateLabelTextview.text = translationsRepository.lookup("ticket.totalrate")
        binding.totalRateValueTextview.text =
            ticketData?.ticket?.let { it.countTotalOddsValue() ?: it.totalOddsValue }?.let { totalOddsValue ->
                NumberFormatter.formatDecimal(totalOddsValue, true)
            }
    } else {
        binding.totalRateLabelTextview.isVisible = false
        binding.totalRateValueTextview.isVisible = false
    }

    // A missing extra charge counts as 0, which hides the extra-charge rows.
    val extraCharge = ticketData?.ticket?.extraChargeValue ?: 0.0
    if (extraCharge > 0) {
        extraChargeLabelView?.isVisible = true
        extraChargeValueView?.isVisible = true
        extraChargeCurrencyView?.isVisible = true

        extraChargeValueView?.text = AmountFormatter.format(extraCharge, false)
        // Copies the currency set above. Without a context, the label keeps its earlier text.
        extraChargeCurrencyView?.text = binding.currencyLabel.text

        if (LocalConfig.isSite("HR")) {
            // With no positive bet value, the stake rows keep their previous text.
            if (ticketData?.ticket?.totalBetValue != null && (ticketData?.ticket?.totalBetValue ?: 0.0) > 0.0) {
                binding.stakeLabelTextview.text = translationsRepository.lookup("ticket.total.bet.value")
                binding.stakeValueTextview.text = AmountFormatter.format(ticketData?.ticket?.totalBetValue ?: 0.0, false)
                binding.stakeCurrencyLabel.text = binding.currencyLabel.text
            }
        } else {
            binding.stakeLabelTextview.isVisible = false
            binding.stakeValueTextview.isVisible = false
            binding.stakeCurrencyLabel.isVisible = false
        }
    } else {
        extraChargeLabelView?.isVisible = false
        extraChargeValueView?.isVisible = false
        extraChargeCurrencyView?.isVisible = false
    }

    // A missing total taking is shown as 0.
    val total = ticketData?.ticket?.totalTaking ?: 0.0
    if (LocalConfig.isSite("HR")) {
        binding.totalTakingLabelTextview.text = translationsRepository.lookup("ticket.total.taking")
        binding.totalTakingValueTextview.text = AmountFormatter.format(total, false)
        binding.totalTakingCurrencyLabel.text = binding.currencyLabel.text
    } else {
        binding.totalTakingLabelTextview.isVisible = false
        binding.totalTakingValueTextview.isVisible = false
        binding.totalTakingCurrencyLabel.isVisible = false
    }
}
