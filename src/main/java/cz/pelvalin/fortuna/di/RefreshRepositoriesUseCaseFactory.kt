/*
 * Shares one factory that builds a RefreshRepositoriesUseCase, passing whatever the scope resolves
 * for the inferred type as getRepositories, with no parameters forwarded.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.RefreshRepositoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun interface RefreshRepositoriesUseCaseFactory :
  (Scope, ParametersHolder) -> RefreshRepositoriesUseCase {
  companion object {
    val instance: RefreshRepositoriesUseCaseFactory =
      RefreshRepositoriesUseCaseFactory { scope, _ ->
        RefreshRepositoriesUseCase(getRepositories = scope.get(parameters = null))
      }
  }
}
