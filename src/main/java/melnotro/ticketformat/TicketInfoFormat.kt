package melnotro.ticketformat

import app.ticket.TicketFormattingKt
import cz.pelvalin.fortuna.repository.TranslationsRepository
import ticket.TicketInfo

/*
 * The ticket's amounts as the ticket detail summary calls them (extensions under this package): the
 * formatting itself is app.ticket.TicketFormattingKt's (French number format, two decimals, 0 when
 * unknown).
 */

fun TicketInfo.getTotalOddsValueFormatted(): String = TicketFormattingKt.getTotalOddsValueFormatted(this)

fun TicketInfo.getTotalPriceFormatted(): String = TicketFormattingKt.getTotalPriceFormatted(this)

fun TicketInfo.getTotalTakingFormatted(): String = TicketFormattingKt.getTotalTakingFormatted(this)

fun TicketInfo.getTotalWinFormatted(): String = TicketFormattingKt.getTotalWinFormatted(this)

fun TicketInfo.getTotalBetValueFormatted(): String = TicketFormattingKt.getTotalBetValueFormatted(this)

fun TicketInfo.getExtraChargeValueFormatted(): String = TicketFormattingKt.getExtraChargeValueFormatted(this)

fun TicketInfo.getHandlingChargeValueFormatted(): String = TicketFormattingKt.getHandlingChargeValueFormatted(this)

/** The ticket's currency name in the current language; empty when the ticket has none. */
fun TicketInfo.getCurrency(translations: TranslationsRepository): String = TicketFormattingKt.getCurrency(this, translations)
