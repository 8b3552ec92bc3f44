/*
 * Produces a TicketListRepository from four caller parameters and two scope bindings, built
 * exactly as in TicketListRepositoryDefinition.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TicketFilterRepository
import cz.pelvalin.fortuna.repository.TicketListRepository
import cz.pelvalin.fortuna.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketListRepositoryDefinitionThird : (Scope, ParametersHolder) -> TicketListRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): TicketListRepository {
      // The two flags keep their order, but text moves behind TicketFilterRepository:
      // parametersOf(7, false, true, "b") yields 7, false, true, filter repository, "b", user
      // repository.
      val (number: Int, firstFlag: Boolean, secondFlag: Boolean, text: String) = parameters
      return TicketListRepository(
         number,
         firstFlag,
         secondFlag,
         scope.get<TicketFilterRepository>(),
         text,
         scope.get<UserRepository>(),
      )
   }
}
