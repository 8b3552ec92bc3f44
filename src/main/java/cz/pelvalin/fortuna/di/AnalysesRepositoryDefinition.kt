/*
 * Builds an AnalysesRepository by resolving its three dependencies from the Koin scope on every
 * call of invoke, in constructor order.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.AnalysesRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.services.rest.service.PrematchService
import melnotro.branchoffice2.AnalysisDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalysesRepositoryDefinition : (Scope, ParametersHolder) -> AnalysesRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): AnalysesRepository {
      // Each get fails if the scope holds no binding for that type.
      return AnalysesRepository(
         scope.get<PrematchService>(),
         scope.get<AnalysisDao>(),
         scope.get<TranslationsRepository>(),
      )
   }
}
