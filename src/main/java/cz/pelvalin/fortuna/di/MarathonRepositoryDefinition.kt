/*
 * Builds a MarathonRepository from the melnotro.dispatch DispatcherProvider and the CmsService,
 * both taken from the Koin scope; the call parameters are not used.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MarathonRepository
import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.dispatch.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MarathonRepositoryDefinition : (Scope, ParametersHolder) -> MarathonRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): MarathonRepository {
      return MarathonRepository(
         scope.get<DispatcherProvider>(),
         scope.get<CmsService>(),
      )
   }
}
