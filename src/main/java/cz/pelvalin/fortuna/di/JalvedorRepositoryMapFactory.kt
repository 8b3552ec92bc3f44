/*
 * Builds the JalvedorRepositoryMap, which holds one jalvedor repository per TicketKind, each
 * resolved from the Koin scope by its ticket qualifier. A Boolean registered as feature_cb_full
 * chooses between a single COMBINED entry and separate MAIN and LIVE entries. EGAMES is added on
 * every site except CZ. The entries are copied into a LinkedHashMap, which keeps insertion order.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.model.configuration.LocalConfig
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import app.fentalio.JalvedorRepositoryMap
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun interface JalvedorRepositoryMapFactory :
  (Scope, ParametersHolder) -> JalvedorRepositoryMap {
  companion object {
    val instance: JalvedorRepositoryMapFactory =
      JalvedorRepositoryMapFactory { scope, _ ->
        JalvedorRepositoryMap(
          // repositories:
            buildMap<TicketKind, JalvedorRepository> {
                // The combined jalvedor replaces the separate main and live ones
                if (scope.get<Boolean>(
                    qualifier = named("feature_cb_full"),
                    parameters = null,
                  )
                ) {
                  this[TicketKind.COMBINED] =
                    scope.get(qualifier = ticketQualifier(TicketKind.COMBINED, false))
                } else {
                  // With the flag off on a non-CZ site, the map iterates MAIN, LIVE, EGAMES in
                  // that order.
                  this[TicketKind.MAIN] = scope.get(qualifier = ticketQualifier(TicketKind.MAIN, false))
                  this[TicketKind.LIVE] = scope.get(ticketQualifier(TicketKind.LIVE, false))
                }
                // No egames jalvedor on the CZ site
                if (!LocalConfig.isSite("CZ")) this[TicketKind.EGAMES] = scope.get(ticketQualifier(TicketKind.EGAMES, false))
              }
              .toMap(destination = LinkedHashMap()),
        )
      }
  }
}
