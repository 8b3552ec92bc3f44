/*
 * Shares one factory that creates a TranslationRefreshAction from a single dependency resolved by
 * inferred type from the scope, passing null parameters explicitly.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.TranslationRefreshAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun interface TranslationRefreshActionFactory :
  (Scope, ParametersHolder) -> TranslationRefreshAction {
  companion object {
    val instance: TranslationRefreshActionFactory =
      TranslationRefreshActionFactory { scope, _ ->
        TranslationRefreshAction(scope.get(parameters = null))
      }
  }
}
