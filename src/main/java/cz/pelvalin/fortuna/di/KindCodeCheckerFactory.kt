/*
 * Provides a shared factory that reads a TicketKind from the first Koin parameter and wraps it in
 * a KindCodeChecker, returned as IndexedFilter (imported as KindChecker), so callers must pass
 * that kind.
 */
package cz.pelvalin.fortuna.di

import fortuna.core.ticket.data.TicketKind
import melnotro.odds.binding.IndexedFilter as KindChecker
import app.fentalio.KindCodeChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun interface KindCodeCheckerFactory :
  (Scope, ParametersHolder) -> KindChecker {
  companion object {
    val instance: KindCodeCheckerFactory =
      KindCodeCheckerFactory { _, params ->
        val kind = params.elementAt<TicketKind>(0, TicketKind::class)
        KindCodeChecker(kind)
      }
  }
}
