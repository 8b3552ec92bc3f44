/*
 * Supplies a FilterState, the imported alias of FilterState2, built with no dependencies and
 * ignoring any parameters.
 */
package cz.pelvalin.fortuna.di

import app.home.FilterState2 as FilterState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FilterStateDefinition : (Scope, ParametersHolder) -> FilterState {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): FilterState {
      return FilterState()
   }
}
