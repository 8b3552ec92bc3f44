package cz.pelvalin.fortuna.di

import fortuna.core.ticket.data.TicketKind
import app.logging.FileLogger
import app.network.NetworkLogger
import melnotro.ticket.ticketQualifier
import app.fentalio.LiveJalvedorOddClickHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for the live jalvedor click handler. The repository is looked up with the LIVE ticket
 * qualifier, so it has to match the qualifier the live jalvedor was registered under.
 */
fun interface LiveJalvedorOddClickHandlerFactory :
  (Scope, ParametersHolder) -> LiveJalvedorOddClickHandler {
  companion object {
    /**
     * Both loggers are shared objects rather than scope lookups. isSmartOddsEnabled is resolved by
     * the type its constructor parameter expects.
     */
    val instance: LiveJalvedorOddClickHandlerFactory =
      LiveJalvedorOddClickHandlerFactory { scope, _ ->
        LiveJalvedorOddClickHandler(
          // the jalvedor repository of the ticket kind below
            scope.get(
              qualifier = ticketQualifier(TicketKind.LIVE, false),
              parameters = null,
            ),
          scope.get(parameters = null),
          FileLogger,
          NetworkLogger.instance,
          scope.get(),
        )
      }
  }
}
