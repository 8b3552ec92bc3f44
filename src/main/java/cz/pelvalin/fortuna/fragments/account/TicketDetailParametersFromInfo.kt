/*
 * Packs a TicketInfo's fields into ordered Koin parameters.
 */
package cz.pelvalin.fortuna.fragments.account

import cz.pelvalin.fortuna.toTicketOrigin
import ticket.TicketInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class TicketDetailParametersFromInfo(private val info: TicketInfo, val ticketId: String?) :
    Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        // kind and ticketId must be non-null when invoked; a null acceptedKind gives a null
        // origin.
        return parametersOf(
            info.kind!!, ticketId!!, info.acceptedKind?.toTicketOrigin,
            info.isTicketScanned)
    }
}
