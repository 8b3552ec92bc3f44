/*
 * Each call builds a new ParametersHolder holding TicketKind.MAIN followed by false.
 */
package cz.pelvalin.fortuna.activities.base

import fortuna.core.ticket.data.TicketKind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object TicketsViewModelParameters : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(TicketKind.MAIN, false)
}
