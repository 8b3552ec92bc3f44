/*
 * A view holder that fills the footer of a ticket detail screen with owner nickname or ticket
 * number, source, the placement, settlement and payout dates, an early cashout button and, for
 * saved tickets not yet claimed, a barcode. Koin supplies the configuration once at construction,
 * and the exchange-rate row is set up only then. Each bind call first cancels barcode work left
 * from the previous bind, then fills the rows, recolours alternate visible rows, configures early
 * cashout and posts a new barcode render. The listener provides the user id, the button action and
 * the job that draws the barcode.
 */
package cz.pelvalin.fortuna.adapters.holders.account

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.Barcode
import cz.pelvalin.fortuna.utils.TimeFormatter
import cz.pelvalin.fortuna.view.SummaryView
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.model.EvlaFenConfiguration
import app.config.DualCurrencyConfig
import app.logging.FileLogger
import ticket.TicketInfo
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.ticketutils.getEarlyCashoutStatusForClient
import melnotro.ticketutils.getEllipsizedNickName
import melnotro.ticketutils.getSellingPriceFormatted
import melnotro.viewbinding.BarcodeLayoutBinding
import melnotro.viewbinding.brand
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import java.util.Locale

class TicketDetailFooterRowHolder(
    val context: Context,
    val binding: brand,
    val translations: TranslationsRepository,
    val listener: Listener
) : AccountViewHolder(binding.root), KoinComponent {

    /**
     * Both configs are resolved once per holder, so a change after construction is not seen by
     * later bind calls.
     */
    private val dualCurrencyConfig: DualCurrencyConfig = get<DualCurrencyConfig>(named("feature_dual_currency"))
    private val arenaConfiguration: EvlaFenConfiguration = get<EvlaFenConfigLoader>().configuration

    /**
     * Runs after the property initializers above, so dualCurrencyConfig is already available; bind
     * never touches the exchange-rate row again.
     */
    init {
        binding.earlycashoutButton.setOnClickListener {
            listener.onDetailsClick()
        }

        binding.exchangeRate.setLabel(translations.getTranslation(StringKey.DUAL_CURRENCY_EXCHANGE_RATE_LABEL.identifier))
        binding.exchangeRate.setValue(translations.getTranslation(StringKey.DUAL_CURRENCY_EXCHANGE_RATE.identifier))
        binding.exchangeRate.visibility = if (dualCurrencyConfig.enabled) View.VISIBLE else View.GONE
    }

    /**
     * The most recently bound ticket, which may be null.
     */
    private var ticket: TicketInfo? = null
    /**
     * pendingJob and pendingRender track barcode work started by bind, so that a later bind can
     * cancel it.
     */
    private var pendingJob: Job? = null
    private var pendingRender: Runnable? = null

    interface Listener {
        val userId: Int?
        fun onDetailsClick()
        fun renderBarcode(layout: BarcodeLayoutBinding, format: Barcode.BarcodeFormat, ticketId: String): Job
    }

    fun bind(ticketInfo: TicketInfo?, isTicketClaimed: Boolean, isTicketHistory: Boolean) {

        // A holder can be rebound to another ticket before its posted render runs or its job
        // finishes; cancelling both keeps an old ticket's barcode out of the reused layout.
        pendingJob?.cancel()
        pendingRender?.let { binding.barcodeLayout.root.removeCallbacks(it) }
        pendingRender = null

        // The nickname and ticket-number rows are mutually exclusive and are switched by the arena
        // configuration.
        binding.ownerNickname.visibility = if (arenaConfiguration.isEnabled) View.GONE else View.VISIBLE
        binding.ownerNickname.setLabel(translations.getTranslation("ticket.detail.owner.noparameter"))
        binding.ownerNickname.setValue(ticketInfo?.getEllipsizedNickName().orEmpty())

        binding.ticketNumber.visibility = if (arenaConfiguration.isEnabled) View.VISIBLE else View.GONE
        binding.ticketNumber.setLabel(translations.getTranslation("ticket.detail.ticketnumber.noparameter"))
        // Prefers shortCode, falls back to ticketID, and shows an empty value when both are
        // missing.
        binding.ticketNumber.setValue(ticketInfo?.shortCode ?: ticketInfo?.ticketID ?: "")

        binding.placementTime.setLabel(translations.getTranslation("ticket.detail.placementtime"))

        // Lowercasing with Locale.ROOT keeps the translation key the same on every device locale;
        // a null ticket or kind shows "??".
        val source = ticketInfo?.acceptedKind?.let {
            translations.formatEnumTranslation("ticket.detail.source.", it.toString().lowercase(Locale.ROOT))
        } ?: "??"

        binding.source.setLabel(translations.getTranslation("ticket.detail.source.noparameter"))
        binding.source.setValue(source)

        var date = "---"

        // A null ticket also passes this check, because null is not SAVED, so history mode then
        // shows both rows with "---".
        if (isTicketHistory && ticketInfo?.status != TicketStatus.SAVED) {
            binding.dateEvaluated.isVisible = true
            binding.datePayedOut.isVisible = true

            date = ticketInfo?.resultedTimeZonedTime?.formatTime() ?: "---"
            binding.dateEvaluated.setLabel(translations.getTranslation("ticket.detail.settlement.noparameter"))
            binding.dateEvaluated.setValue(date.applySecondaryColor())

            // A payout date is shown only for CASHED or EARLY_CASHED tickets that carry a cashed
            // time; every other case shows "---".
            date = if (ticketInfo?.cashedTimeZonedTime != null && (
                    ticketInfo.status == TicketStatus.CASHED || ticketInfo.status == TicketStatus.EARLY_CASHED ) )
                ticketInfo.cashedTimeZonedTime?.formatTime() ?: "---"
            else
                "---"

            binding.datePayedOut.setLabel(translations.getTranslation("ticket.detail.payout.noparameter"))
            binding.datePayedOut.setValue(date.applySecondaryColor())
        } else {
            binding.dateEvaluated.isVisible = false
            binding.datePayedOut.isVisible = false
        }

        date = ticketInfo?.dateTime?.formatTime() ?: "---"

        binding.placementTime.setValue(date.applySecondaryColor())

        // Must run after the visibility changes above, because only visible rows are counted when
        // choosing which ones to recolour.
        applyStatusColors(binding.footerLayout)

        setEarlyCashout(translations, ticketInfo)

        with(binding) {
            // The barcode is shown only for a SAVED ticket that is not claimed; every other case
            // hides it.
            barcodeLayout.root.isVisible = ticketInfo?.status == TicketStatus.SAVED && !isTicketClaimed
            if (barcodeLayout.root.isVisible) {
                ticketInfo?.ticketID?.let { ticketId ->
                    val render = Runnable {
                        pendingRender = null
                        pendingJob = listener.renderBarcode(binding.barcodeLayout, Barcode.BarcodeFormat.CODE_128, ticketId)
                    }
                    pendingRender = render
                    barcodeLayout.root.post(render)
                }
            }
        }
        ticket = ticketInfo
    }

    /**
     * Colours the whole placeholder "---", or, for formatTime output, only the part from the "|"
     * separator to the end, so the time part is dimmed and the date part is not.
     */
    private fun String.applySecondaryColor(): SpannableString {
        val mutableString = SpannableString(this)

        return if (mutableString.toString() == "---") {
            mutableString.setSpan(
                ForegroundColorSpan(itemView.context.resources.getColor(R.color.secondaryTextColor)),
                0,
                mutableString.length,
                DEFAULT_SPAN
            )
            mutableString
        } else {
            mutableString.setSpan(
                ForegroundColorSpan(itemView.context.resources.getColor(R.color.secondaryTextColor)),
                mutableString.indexOf("|"),
                mutableString.length,
                DEFAULT_SPAN
            )
            mutableString
        }
    }

    /**
     * Status 0 shows a disabled button with an optional denial reason, status 1 shows an enabled
     * button with the selling price, and any other value, including null for a null ticket, hides
     * both views.
     */
    private fun setEarlyCashout(repository: TranslationsRepository, ticket: TicketInfo?) {
        val earlyCashoutVisibility = ticket?.getEarlyCashoutStatusForClient(listener.userId)

        when (earlyCashoutVisibility) {
            BUTTON_STATUS_OFF -> {
                // sellingStatus is passed as the count of the counted-translation lookup, which
                // picks the reason text; a null status leaves the reason null.
                val sellingStatus = ticket?.sellingStatus?.let {
                    translations.getTranslationWithCount(key = "ticket.detail.earlycashout.denied.reason", count = it)
                }
                FileLogger.log(
                    tag = "EARLY CASHOUT",
                    message = "early cashout visibility: disabled, ${sellingStatus ?: ""}"
                )
                with(binding) {
                    earlycashoutButton.isEnabled = false
                    earlycashoutButton.text = translations.getTranslation("ticket.detail.earlycashout.disabled")
                    earlycashoutButton.isVisible = true
                    // The reason text is set only when it is non-empty, so a hidden reason view
                    // keeps whatever text it had before.
                    deniedReasonText.isVisible = sellingStatus != null && sellingStatus.isNotEmpty()
                    if (!sellingStatus.isNullOrEmpty()) {
                        deniedReasonText.text = sellingStatus
                    }
                }
            }

            BUTTON_STATUS_ON -> {
                FileLogger.log(
                    tag = "EARLY CASHOUT",
                    message = "early cashout visibility: true"
                )
                with(binding) {
                    earlycashoutButton.isEnabled = true
                    // The button text reads as the pay label, the formatted selling price and the
                    // currency label, separated by spaces.
                    earlycashoutButton.text = buildString {
                        append(translations.getTranslation("ticket.detail.earlycashout.pay"))
                        append(" ")
                        append(ticket?.getSellingPriceFormatted())
                        append(" ")
                        append(translations.getTranslation("currency"))
                    }
                    earlycashoutButton.isVisible = true
                    deniedReasonText.isVisible = false
                }
            }

            else -> {
                FileLogger.log(
                    tag = "EARLY CASHOUT",
                    message = "early cashout visibility: false"
                )
                with(binding) {
                    earlycashoutButton.isVisible = false
                    deniedReasonText.isVisible = false
                }
            }
        }
    }

    /**
     * Only visible SummaryView children count. Odd positions get the history colours, so with
     * visible rows A, B and C only B is recoloured, while even positions are left unchanged.
     */
    private fun applyStatusColors(view: ViewGroup) {
        view.children.filterIsInstance<SummaryView>().filter { it.isVisible }.forEachIndexed { index, view ->
            if (index % 2 != 0) {
                view.applyColors(
                    ContextCompat.getColor(context, R.color.ticketHistorySummaryBackgroundColor),
                    ContextCompat.getColor(context, R.color.ticketHistorySummaryLableColor),
                    ContextCompat.getColor(context, R.color.ticketHistorySummaryTextColor)
                )
            }
        }
    }

    companion object {

        private const val DEFAULT_SPAN = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        /**
         * These values are compared with the result of getEarlyCashoutStatusForClient in
         * setEarlyCashout.
         */
        private const val BUTTON_STATUS_ON = 1
        private const val BUTTON_STATUS_OFF = 0

        /**
         * Produces the date, then " | ", then the time; applySecondaryColor relies on that
         * separator to find where colouring starts.
         */
        private fun DateTime.formatTime(): String =
            TimeFormatter.formatDateTime("dd.MM.yyy", this) + " | " + TimeFormatter.formatDateTime("HH:mm:ss", this)
    }
}
