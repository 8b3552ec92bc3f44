/*
 * Builds a StreamRepository from the Android Context, UserRepository, TranslationsRepository and
 * AppConfiguration in the Koin scope, so all four must be bound before it is first resolved.
 */
package cz.pelvalin.fortuna.di

import android.content.Context
import cz.pelvalin.fortuna.repository.StreamRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import app.config.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StreamRepositoryDefinition : (Scope, ParametersHolder) -> StreamRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): StreamRepository {
      // Context goes first, matching the constructor's parameter order.
      return StreamRepository(
         scope.get<Context>(),
         scope.get<UserRepository>(),
         scope.get<TranslationsRepository>(),
         scope.get<AppConfiguration>(),
      )
   }
}
