/*
 * Builds a ScoreboardRepository from the AppConfiguration and LiveService bindings of the Koin
 * scope, passed in that order; parameters are ignored.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ScoreboardRepository
import cz.pelvalin.fortuna.services.rest.service.LiveService
import app.config.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScoreboardRepositoryDefinition : (Scope, ParametersHolder) -> ScoreboardRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): ScoreboardRepository {
      // A missing binding for either type makes resolution fail.
      return ScoreboardRepository(
         scope.get<AppConfiguration>(),
         scope.get<LiveService>(),
      )
   }
}
