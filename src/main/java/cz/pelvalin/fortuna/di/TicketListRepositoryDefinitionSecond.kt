/*
 * Creates a TicketListRepository from caller parameters and the TicketFilterRepository and
 * UserRepository bindings, with the same code as TicketListRepositoryDefinition.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TicketFilterRepository
import cz.pelvalin.fortuna.repository.TicketListRepository
import cz.pelvalin.fortuna.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketListRepositoryDefinitionSecond : (Scope, ParametersHolder) -> TicketListRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): TicketListRepository {
      // Destructuring takes values by index and checks their types, so a call missing one of Int,
      // Boolean, Boolean, String, or giving them out of order, fails here.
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
