/*
 * Supplies a KeyboardRepository built from its no-argument constructor; neither the scope nor the
 * parameters are read.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.KeyboardRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object KeyboardRepositoryDefinition : (Scope, ParametersHolder) -> KeyboardRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): KeyboardRepository {
      return KeyboardRepository()
   }
}
