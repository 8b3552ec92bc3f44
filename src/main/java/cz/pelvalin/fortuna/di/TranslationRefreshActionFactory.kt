package cz.pelvalin.fortuna.di

import app.matchdetail.TranslationRefreshAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves its one dependency from the scope. Definition parameters are not passed on.
 */
fun interface UseCaseModuleFactory9 :
  (Scope, ParametersHolder) -> TranslationRefreshAction {
  companion object {
    val instance: UseCaseModuleFactory9 =
      UseCaseModuleFactory9 { scope, _ ->
        TranslationRefreshAction(scope.get(parameters = null))
      }
  }
}
