/*
 * Builds a TicketFilterRepository from the user repository, a Boolean feature switch and two REST
 * services, all read from the Koin scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TicketFilterRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.TicketService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object TicketFilterRepositoryDefinition : (Scope, ParametersHolder) -> TicketFilterRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): TicketFilterRepository {
      // The Boolean is found only through the feature_cb_full qualifier, so that named binding
      // must exist; an unqualified Boolean binding would not match.
      return TicketFilterRepository(
         scope.get<UserRepository>(),
         scope.get<Boolean>(named("feature_cb_full")),
         scope.get<TicketService>(),
         scope.get<JalvedorService>(),
      )
   }
}
