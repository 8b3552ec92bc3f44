/*
 * Gives callers static helpers for ticket screens. Some re-expose ticket formatting extensions
 * under the names their callers use, and another maps cashout sub-market data to an Outcome state.
 * It also builds a ticket link with id and source query parameters and renumbers prize and win
 * lists on the RO and CP sites. The only outside state read is the site check in LocalConfig.
 */
package app.util

import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.ticket.TicketOrigin

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import melnotro.result.Outcome
import melnotro.sportcast.SportcastPellaDexSubMarketInfo
import ticket.Prize
import melnotro.ticket.WinInfo
import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.ticketformat.getCurrency as currencyNameOf
import melnotro.ticketformat.getTotalTakingFormatted as totalTakingFormattedOf
import melnotro.ticketutils.getEarlyCashoutStatusForClient as earlyCashoutStatusOf
import melnotro.ticketutils.getSellingPriceFormatted as sellingPriceFormattedOf
import ticket.TicketInfo

class TicketUtils {

    companion object {

        /* The ticket detail screen's readings of a ticket (melnotro.ticketformat / melnotro.ticketutils), under the names it calls. */
        fun getTotalTakingFormatted(ticket: TicketInfo): String = ticket.totalTakingFormattedOf()

        fun getSellingPriceFormatted(ticket: TicketInfo): String = ticket.sellingPriceFormattedOf()

        fun getCurrency(ticket: TicketInfo, translations: TranslationsRepository): String = ticket.currencyNameOf(translations)

        fun getEarlyCashoutStatusForClient(ticket: TicketInfo, clientId: Int?): Int = ticket.earlyCashoutStatusOf(clientId)

        /**
         * The checks run in order: a null key gives Loading even if the map exists, a null map
         * gives Empty, and a key that is absent or maps to null gives Error.
         */
        fun toLoadResult(
            cashoutKey: String?,
            subMarkets: Map<String, List<SportcastPellaDexSubMarketInfo?>>?
        ): Outcome<List<SportcastPellaDexSubMarketInfo?>> =
            when {
                cashoutKey == null -> Outcome.Loading()
                subMarkets == null -> Outcome.Empty()
                else -> subMarkets[cashoutKey]?.let { Outcome.Success(it) } ?: Outcome.Error()
            }

        /** Generate real ticket url */
        fun buildTicketUrl(
            ticketUrl: String?,
            ticketId: String?,
            ticketOrigin: TicketOrigin?,
            ticketIsEncoded: Boolean
        ): String? {
            // The id is encoded unless it already is; a null id is passed to encodeTicketId as "".
            val id = if (ticketIsEncoded) {
                ticketId
            } else {
                TicketCodec.encodeTicketId(ticketId ?: "")
            }
            // A null URL, or one that OkHttp cannot parse as http or https, makes the result null.
            return ticketUrl
                ?.let { it.toHttpUrlOrNull() }
                ?.newBuilder()
                ?.addQueryParameter("id", id)
                ?.also {
                    // The source parameter is added only when an origin is given, using its
                    // toString.
                    ticketOrigin?.let { origin -> it.addQueryParameter("source", origin.toString()) }
                }
                ?.build()
                ?.toString()
        }

        /** On RO and CP sites, numbers the prizes by their position starting at 1. */
        fun List<Prize?>?.withCopiedIndices() =
            if (LocalConfig.isSite("RO") || LocalConfig.isSite("CP")) {
                // Nulls are dropped before numbering, so each number is 1 plus the prize's
                // position among the non-null prizes; it is passed as copy's first argument. On
                // other sites the list is returned as is, nulls included.
                this?.filterNotNull()?.mapIndexed { index, prize ->
                    prize.copy(index + 1)
                }
            } else {
                this
            }

        fun List<WinInfo?>?.withCopiedPositions() =
            if (LocalConfig.isSite("RO") || LocalConfig.isSite("CP")) {
                // Works like withCopiedIndices but sets position, so [null, a, b] becomes
                // positions 1 and 2 for a and b.
                this?.filterNotNull()?.mapIndexed { index, win ->
                    win.copy(position = index + 1)
                }
            } else {
                this
            }
    }
}
