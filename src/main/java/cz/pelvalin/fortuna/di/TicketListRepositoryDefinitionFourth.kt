/*
 * Builds a TicketListRepository the same way as TicketListRepositoryDefinition: four caller values
 * plus two repositories from the Koin scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TicketFilterRepository
import cz.pelvalin.fortuna.repository.TicketListRepository
import cz.pelvalin.fortuna.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketListRepositoryDefinitionFourth : (Scope, ParametersHolder) -> TicketListRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): TicketListRepository {
      // For parametersOf(3, true, false, "a") the constructor gets 3, true, false, the filter
      // repository, "a" and then the user repository.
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
