/*
 * Packs kind, id, the fragment's ticketOrigin and a scanned flag into ordered Koin parameters.
 */
package cz.pelvalin.fortuna.fragments.account

import fortuna.core.ticket.data.TicketKind
import ticket.TicketInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class TicketDetailParametersFromKind(
    private val kind: TicketKind,
    val ticketId: String,
    private val fragment: TicketDetailBaseFragment,
    private val info: TicketInfo?
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        // ticketOrigin is read when invoked; a null info passes false.
        return parametersOf(
            kind, ticketId, fragment.ticketOrigin,
            info?.isTicketScanned ?: false)
    }
}
