package cz.pelvalin.fortuna.di

import fortuna.core.ticket.data.TicketKind
import app.logging.FileLogger
import app.network.NetworkLogger
import melnotro.ticket.ticketQualifier
import app.fentalio.PrematchOddClickHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for the prematch click handler. It is wired like the live handler but uses the MAIN
 * ticket qualifier.
 */
fun interface PrematchOddClickHandlerFactory :
  (Scope, ParametersHolder) -> PrematchOddClickHandler {
  companion object {
    /**
     * Changing this qualifier sends prematch odd clicks to a different jalvedor repository.
     */
    val instance: PrematchOddClickHandlerFactory =
      PrematchOddClickHandlerFactory { scope, _ ->
        PrematchOddClickHandler(
          // the jalvedor repository of the ticket kind below
            scope.get(qualifier = ticketQualifier(TicketKind.MAIN, false), parameters = null),
          scope.get(parameters = null),
          FileLogger,
          NetworkLogger.instance,
        )
      }
  }
}
