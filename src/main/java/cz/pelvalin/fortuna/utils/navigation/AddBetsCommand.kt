/*
 * Turns an "addBets" deeplink into parallel comma-separated lists of kinds, infos, values, tip ids
 * and optional stakes, adds each complete bet to the repository resolved for its kind, then opens
 * the tickets screen. It acts only when ConfigurationHolder reports a configuration, and always
 * returns null, so its effects are side effects.
 */
package cz.pelvalin.fortuna.utils.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData

import app.cms.chat.ConfigurationHolder

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind

import melnotro.ticket.ticketQualifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object AddBetsCommand : KoinComponent {
    fun execute(context: Context, deeplink: Uri) : LiveData<Intent>?{
        if(deeplink.host == "addBets" && ConfigurationHolder.isConfiguration()){
            // Only the first letter of each entry is used, so "main,x" looks up 'm' and 'x'; an
            // empty entry becomes null.
            val kinds = deeplink.getQueryParameter("kind")?.split(",")?.map { kind -> kind.firstOrNull()?.let { TicketKind.Companion.byFirstLetter(it) } }
            val infos = deeplink.getQueryParameter("info")?.split(",")?.map { it.toIntOrNull() }
            val values = deeplink.getQueryParameter("value")?.split(",")?.map { it.toDoubleOrNull() }
            val tipId = deeplink.getQueryParameter("tip_id")?.split(",")?.map { it.toIntOrNull() }
            val ticketValues = deeplink.getQueryParameter("ticket_value")?.split(",")?.map { it.toDoubleOrNull() }

            // ticket_value is the only optional list; iteration follows kinds, and a position
            // missing from any required list skips that bet.
            if(!kinds.isNullOrEmpty() && !infos.isNullOrEmpty() && !values.isNullOrEmpty() && !tipId.isNullOrEmpty()){
                // Each bet goes to the jalvedor of its own ticket kind, matched by position in the parameter lists
                kinds.forEachIndexed { index, ticketKind ->
                    val value = values.getOrNull(index)
                    val tip = tipId.getOrNull(index)
                    val info = infos.getOrNull(index)
                    val ticketValue = ticketValues?.getOrNull(index)
                    if(ticketKind != null && value != null && tip != null && info != null){
                        val jalvedorRepo : JalvedorRepository = get(ticketQualifier(ticketKind, false))

                        // Each bet gets its own IO coroutine, so opening the tickets screen does
                        // not wait for bets to be stored.
                        CoroutineScope(Dispatchers.IO).launch {
                            jalvedorRepo.addBet(value, tip, info, null, null)
                            // The stake is set only after addBet within the same coroutine.
                            ticketValue?.let{jalvedorRepo.setStake(it)}
                        }
                    }
                }
                // The first kind picks the screen even if its own bet was skipped; a null kind
                // falls back to MAIN.
                val kind = kinds.get(0)
                Navigation.openTickets(context, kind?: TicketKind.MAIN)
            }
        }
        return null
    }
}
