/*
 * Fills a ticket summary made of SummaryView rows with odds, stake, winnings, charges, tax and
 * bonus, and picks each row's label and visibility by brand and ticket status. The init block sets
 * default labels, and bindTicket later replaces some of them. bindTicket first hides rows for the
 * brand. It then fills values on one of three paths: the PL brand with a ticket, no ticket, or any
 * other brand with a ticket. Both ticket paths end by calling updateBonus and then
 * applyStatusColors. applyStatusColors must run last because it stripes only the rows that are
 * visible at that moment.
 */
package cz.pelvalin.fortuna.adapters.holders.account

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.hideViewsWithIds
import cz.pelvalin.fortuna.view.SummaryView
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.brand.model.Brand
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.core.ticket.data.CurrencyCode
import fortuna.core.ticket.data.PaymentKind
import app.brand.BrandLoader
import app.config.AppConfiguration
import app.config.DualCurrencyConfig
import melnotro.format.NumberFormatter
import ticket.TicketInfo
import melnotro.ticketformat.*
import app.util.FrenchNumberFormatter
import melnotro.viewbinding.TicketDetailSummaryBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * dualCurrencyEnabled is nullable, and only a value of true counts. In the non-PL path, true
 * forces the tax and total taking rows to be filled even when the ticket has no extra charge.
 */
class TicketDetailSummaryRowHolder(
    private val context: Context,
    private val binding: TicketDetailSummaryBinding,
    private val dualCurrencyEnabled: Boolean?,
    private val translations: TranslationsRepository
) : AccountViewHolder (binding.root), KoinComponent {
    /**
     * Resolved right away with a named Koin qualifier. Its enabled flag sets whether the second
     * stake row is shown.
     */
    private val dualCurrencyFeature: DualCurrencyConfig = get(named("feature_dual_currency"))
    private val amountFormatter: NumberFormatter by inject()
    private val brand: BrandLoader by inject()
    private val userRepository: UserRepository by inject()
    /**
     * Used only for its currencyRateValues map, whose keys have the form "FROM-TO".
     */
    private val currencyRates: AppConfiguration by inject()

    /**
     * Runs once for each holder. bindTicket later overwrites the labels of the total taking and
     * possible winning rows on some paths.
     */
    init {
        binding.odds.setLabel(translations.translate("ticket.detail.summary.odds"))
        binding.stake.setLabel(translations.translate("ticket.detail.summary.stake"))
        binding.stakeDualCurrency.setLabel(translations.translate("ticket.detail.summary.stake"))
        binding.possibleWinning.setLabel(translations.translate("ticket.detail.summary.winnings"))
        binding.totalPrice.setLabel(translations.translate("ticket.detail.summary.totalprice"))
        binding.tax.setLabel(translations.translate("ticket.detail.summary.extracharge"))
        binding.totalTaking.setLabel(translations.translate("ticket.detail.summary.totaltaking"))
    }

    /**
     * Builds the key from the enum names of both currencies, so a null currency puts "null" into
     * the key. If the map is missing or has no entry for the key, the rate is 1.0 and the amount
     * comes back unchanged. With a rate of 4.5, an amount of 10.0 becomes 45.0.
     */
    fun convertAmount(from: CurrencyCode?, to: CurrencyCode?, amount: Double) =
        amount * (currencyRates.currencyRateValues?.get("${from?.name}-${to?.name}") ?: 1.0)

    fun bindTicket(ticket: TicketInfo?) {
        // Brands other than PL hide the view ids listed in a typed array resource, plus the
        // indicator and subTax rows, which only the PL path fills.
        if (brand.loadBrand() != Brand.PL) {
            binding.root.hideViewsWithIds(
                context.resources.obtainTypedArray(
                    R.array.ticketHistoryPaymentItemInvisibility
                )
            )

            binding.indicator.visibility = View.GONE
            binding.subTax.visibility = View.GONE
        } else {
            // PL starts with every child hidden. The PL ticket path then shows each row it fills,
            // one at a time.
            binding.root.children.forEach {
                it.isVisible = false
            }
        }

        // Runs after the brand hiding above, so this flag alone decides whether the second stake
        // row is visible, on every path.
        binding.stakeDualCurrency.isVisible = dualCurrencyFeature.enabled

        // A null ticket on any brand goes to the placeholder branch. A PL ticket gets its own
        // layout, and every other brand goes to the final else.
        if (ticket == null || brand.loadBrand() == Brand.PL) {
            if (ticket != null && brand.loadBrand() == Brand.PL) {
                val currency = ticket.currency?.getName(translations) ?: ""

                binding.odds.run {
                    this.isVisible = true
                    setValue(ticket.getTotalOddsValueFormatted())
                }
                binding.totalPrice.run {
                    this.isVisible = true
                    setValue("${ticket.getTotalPriceFormatted()} $currency")
                }
                binding.indicator.isVisible = true
                binding.indicator.setLabel(
                    translations.translate(
                        "ticket.detail.summary.indicator"
                    )
                )
                // A null reversed ratio leaves the indicator value empty rather than printing
                // "null".
                binding.indicator.setValue(
                    if (ticket.handlingChargeRatioReversed != null)
                        ticket.handlingChargeRatioReversed.toString()
                    else
                        ""
                )
                binding.totalTaking.isVisible = true
                binding.totalTaking.setValue("${ticket.getTotalTakingFormatted()} $currency")
                // A null totalWin counts as 0.0 here and in the 2280 checks below, so such tickets
                // always take the lower-threshold branches.
                val totalWinValue = ticket.totalWin ?: 0.0
                val ticketStatus = ticket.status
                // A settled ticket always gets the totaltaking label. An unsettled ticket gets the
                // alternative label above 2280 and the plain one otherwise. For example, a
                // totalWin of 3000 with an unsettled status shows the alternative label.
                binding.totalTaking.setLabel(
                    if (totalWinValue > 2280) {
                        if (ticketStatus?.isSettled() == true) {
                            translations.translate("ticket.detail.summary.totaltaking")
                        } else {
                            translations.translate("ticket.detail.summary.possiblewinnings.alternative")
                        }
                    } else {
                        if (ticketStatus?.isSettled() == true) {
                            translations.translate("ticket.detail.summary.totaltaking")
                        } else {
                            translations.translate("ticket.detail.summary.possiblewinnings")
                        }
                    }
                )

                // The row is hidden if the win is at most 2280, the status is known and the ticket
                // is not settled. A null status skips this first test. In that case the row is
                // still shown, because null is neither RESOLVED nor CASHED.
                if ((ticket.totalWin ?: 0.0) <= 2280 && ticketStatus != null && !ticketStatus.isSettled()) {
                    binding.possibleWinning.isVisible = false
                } else {
                    if (ticketStatus == TicketStatus.RESOLVED || ticketStatus == TicketStatus.CASHED) {
                        binding.possibleWinning.isVisible = false
                    } else {
                        binding.possibleWinning.isVisible = true
                        binding.possibleWinning.setLabel(
                            translations.translate(
                                "ticket.detail.summary.possiblewinnings"
                            )
                        )
                        binding.possibleWinning.setValue("${ticket.getTotalWinFormatted()} ${currency}")
                    }
                }

                // The extra charge row appears only when the win is above 2280, the same threshold
                // used for the labels above.
                if ((ticket.totalWin ?: 0.0) > 2280) {
                    binding.subTax.run {
                        isVisible = true
                        setLabel(translations.translate("ticket.detail.summary.extracharge"))
                        setValue("${ticket.getExtraChargeValueFormatted()} ${currency}")
                    }
                } else {
                    binding.subTax.isVisible = false
                }

                // updateBonus must come before applyStatusColors, because showing the bonus row
                // changes which row is last and how the stripes alternate.
                updateBonus(ticket)
                applyStatusColors(ticket)
            } else {
                // Placeholders only. No status colours are applied here, so rows keep whatever
                // colours an earlier bind gave them.
                binding.odds.setValue("0.00")
                binding.possibleWinning.setValue("0.00")
                binding.stake.setValue("0")
                binding.totalPrice.setValue("")
                binding.tax.isVisible = false
                binding.fee.isVisible = false
                binding.possibleWinning.isVisible = false
            }
        } else {
            with(binding) {
                val currency = ticket.currency?.getName(translations) ?: ""
                // The stake is shown in the user's currency, and the second stake row in the
                // configured currency. Each one is converted only when it differs from the ticket
                // currency.
                val userCurrency = userRepository.getCurrency()
                val currencyUser = userCurrency?.getName(translations).orEmpty()
                val configCurrency = userRepository.findConfigCurrency()
                val currencyConfig = configCurrency?.getName(translations).orEmpty()

                odds.setValue(ticket.getTotalOddsValueFormatted())
                // On a currency match, formatStake uses the ticket's own formatted stake,
                // including the paid-with-points wording. On a mismatch, totalBetValue (null
                // counts as 0.0) is converted and formatted with two fraction digits, and the
                // points wording is dropped.
                stake.setValue(
                    if (ticket.currency == userCurrency)
                        formatStake(ticket, currencyUser, ticket.getTotalBetValueFormatted())
                    else
                        "${
                            amountFormatter.formatAmount(
                                convertAmount(ticket.currency, userCurrency, ticket.totalBetValue ?: 0.0),
                                FractionDigits.TWO,
                                true
                            )
                        } $currencyUser"
                )
                stakeDualCurrency.setValue(
                    if (ticket.currency == configCurrency)
                        formatStake(ticket, currencyConfig, ticket.getTotalBetValueFormatted())
                      else "${
                        amountFormatter.formatAmount(
                        convertAmount(ticket.currency, configCurrency, ticket.totalBetValue ?: 0.0),
                        FractionDigits.TWO,
                        true)
                    } $currencyConfig"
                )
                possibleWinning.setValue("${ticket.getTotalTakingFormatted()} $currency")

                // Cashed and non-winning tickets use the winnings label, and early-cashed or
                // early-winning tickets use the early-cash label. Every other status, including
                // null, falls back to possible winnings.
                possibleWinning.setLabel(
                    when (ticket.status) {
                        TicketStatus.CASHED, TicketStatus.NON_WINNING -> translations.translate(
                            "ticket.detail.summary.winnings"
                        )

                        TicketStatus.EARLY_CASHED, TicketStatus.EARLY_WINNING ->
                            translations.translate(
                                "ticket.detail.summary.earlycashsed"
                            )

                        else -> translations.translate(
                            "ticket.detail.summary.possiblewinnings"
                        )
                    }
                )

                // The charge label template receives the handling charge ratio in percent as its
                // argument.
                fee.setLabel(
                    translations.translateFormatted(
                        "ticket.detail.summary.charge",
                        ticket.handlingChargeRatioInPercent
                    )
                )
                fee.setValue("${ticket.getHandlingChargeValueFormatted()} $currency")

                totalPrice.setValue("${ticket.getTotalPriceFormatted()} $currency")

                // A null extraChargeRatio counts as 0.0. With no positive ratio and no dual
                // currency, both rows are hidden instead of showing zero values.
                if ((ticket.extraChargeRatio ?: 0.0) > 0 || dualCurrencyEnabled == true) {
                    tax.setValue("${ticket.getExtraChargeValueFormatted()} $currency")
                    totalTaking.setValue("${ticket.getTotalWinFormatted()} $currency")
                    possibleWinning.setValue("${ticket.getTotalTakingFormatted()} $currency")
                } else {
                    tax.isVisible = false
                    totalTaking.isVisible = false
                }

                // The pattern shows at most two decimals and drops trailing zeros. A ratio of
                // 0.055 becomes 5.5 and shows as "5.5%", and a ratio of 0.1 shows as "10%".
                val decimalFormat: NumberFormat = DecimalFormat("##.##")
                extraFee.setLabel(
                    translations.translateFormatted(
                        "ticket.detail.summary.tax",
                        "${decimalFormat.format((ticket.handlingChargeRatio ?: 0.0) * 100)}%"
                    )
                )
                extraFee.setValue("${ticket.getHandlingChargeValueFormatted()} $currency")
                // This can only hide the row. It stays visible only if it was already visible and
                // the ticket is SAVED.
                extraFee.isVisible = extraFee.isVisible.and(ticket.status == TicketStatus.SAVED)

                updateBonus(ticket)

                applyStatusColors(ticket)
            }
        }
    }

    /**
     * For points payments, the translation template gets the points value, the formatted stake and
     * the currency name, in that order.
     */
    fun formatStake(ticket: TicketInfo, currency: String, stake: String) =
        if (ticket.paymentKind == PaymentKind.POINTS) {
            translations.translateFormatted(
                "ticket.detail.summary.stake.paid_with_points",
                ticket.totalPointsPayValue,
                stake,
                currency
            )
        } else {
            "$stake $currency"
        }

    /**
     * The bonus row shows only for a positive bonusAmount. A null, zero or negative amount falls
     * through to the hide at the end.
     */
    fun updateBonus(ticket: TicketInfo) {
        ticket.bonusAmount?.let { bonusAmount ->
            if (bonusAmount > 0) {
                binding.bonus.setLabel(
                    translations.translate("ticket.detail.summary.bonus")
                )
                val currency = ticket.getCurrency(translations)
                binding.bonus.setValue("${FrenchNumberFormatter.format(bonusAmount, true)} $currency")
                binding.bonus.isVisible = true
                // Returns from updateBonus itself, not only from the let block, so the row is not
                // hidden again below.
                return
            }
        }

        binding.bonus.isVisible = false
    }

    /**
     * Walks the visible SummaryView children in layout order. count tracks stripe parity, and rows
     * at odd counts get the payment background. Rows at even counts are not recoloured, so they
     * keep their current colours.
     */
    fun applyStatusColors(ticket: TicketInfo) {
        var count = 0
        val visibleRows = binding.root.children.filter { it.isVisible && it is SummaryView }.toList()
        visibleRows.forEachIndexed { index, view ->
            // The dual-currency stake row keeps the stripe colour of the row before it
            if (view == binding.stakeDualCurrency) {
                // Lowering count before the parity check gives this row the same parity as the row
                // before it. With odds, stake and the second stake row visible, the counts are 0,
                // 1 and 1, so both stake rows are striped and the next row is back at 2.
                count--
            }
            // The last visible row gets highlight colours instead of a stripe, except for
            // NON_WINNING tickets. A null status counts as not winning and gets the possible-win
            // colours.
            if (index == visibleRows.size - 1 && ticket.status != TicketStatus.NON_WINNING) {
                val (bg, text) = if (ticket.status?.isWinning() ?: false) {
                    ContextCompat.getColor(context, R.color.ticketHistoryWinBackgroundColor)
                    .to(ContextCompat.getColor(context, R.color.ticketHistoryWinTextColor))
                } else {
                    ContextCompat.getColor(context, R.color.ticketHistoryPossibleWinBackground)
                    .to(ContextCompat.getColor(context, R.color.ticketHistoryPossibleWinTextColor))
                }
                (view as SummaryView).applyTwoColors(bg, text)
            } else {
                if (count % 2 != 0) {
                    (view as SummaryView).applyColors(
                        ContextCompat.getColor(context, R.color.ticketHistoryPaymentBackgroundColor),
                        ContextCompat.getColor(context, R.color.ticketHistorySummaryLableColor),
                        ContextCompat.getColor(context, R.color.ticketHistoryStatusTextGeneric)
                    )
                }
            }
            // Incremented for every row, the highlighted last row included, after any decrement
            // made for the second stake row.
            count++
        }
    }
}
