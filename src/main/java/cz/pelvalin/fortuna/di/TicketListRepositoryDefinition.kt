/*
 * Builds a TicketListRepository that mixes caller-supplied values with two repositories from the
 * Koin scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TicketFilterRepository
import cz.pelvalin.fortuna.repository.TicketListRepository
import cz.pelvalin.fortuna.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketListRepositoryDefinition : (Scope, ParametersHolder) -> TicketListRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): TicketListRepository {
      // Parameters are read by position and type, so callers must pass an Int, two Booleans and a
      // String in that order; the String then goes fifth, after the TicketFilterRepository.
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
