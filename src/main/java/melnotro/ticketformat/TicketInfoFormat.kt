package melnotro.ticketformat

import app.util.TextFormatter
import cz.pelvalin.fortuna.repository.TranslationsRepository
import ticket.TicketInfo

/*
 * The ticket's amounts as the ticket detail summary shows them, written from that caller
 * (TicketDetailSummaryRowHolder): grouped with spaces and always two decimals; 0 when unknown.
 */

private fun Double?.formatted(): String = with(TextFormatter) { (this@formatted ?: 0.0).formatDecimalSpaced(true, true) }

fun TicketInfo.getTotalOddsValueFormatted(): String = totalOddsValue.formatted()

fun TicketInfo.getTotalPriceFormatted(): String = totalPrice.formatted()

fun TicketInfo.getTotalTakingFormatted(): String = totalTaking.formatted()

fun TicketInfo.getTotalWinFormatted(): String = totalWin.formatted()

fun TicketInfo.getTotalBetValueFormatted(): String = totalBetValue.formatted()

fun TicketInfo.getExtraChargeValueFormatted(): String = extraChargeValue.formatted()

fun TicketInfo.getHandlingChargeValueFormatted(): String = handlingChargeValue.formatted()

/** The ticket's currency name in the current language; empty when the ticket has none. */
fun TicketInfo.getCurrency(translations: TranslationsRepository): String = currency?.getName(translations).orEmpty()
