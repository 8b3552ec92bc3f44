/*
 * Creates a CmsRepository from the CmsService, the melnotro.dispatch DispatcherProvider and the
 * UserRepository, all resolved from the Koin scope passed in.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.CmsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.dispatch.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CmsRepositoryDefinition : (Scope, ParametersHolder) -> CmsRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): CmsRepository {
      // Arguments are positional; here the DispatcherProvider comes second, unlike in
      // MarathonRepository.
      return CmsRepository(
         scope.get<CmsService>(),
         scope.get<DispatcherProvider>(),
         scope.get<UserRepository>(),
      )
   }
}
