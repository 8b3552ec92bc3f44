package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.RefreshRepositoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for the refresh use case. The repository map comes from the scope, and definition
 * parameters are ignored.
 */
fun interface UseCaseModuleFactory52 :
  (Scope, ParametersHolder) -> RefreshRepositoriesUseCase {
  companion object {
    val instance: UseCaseModuleFactory52 =
      UseCaseModuleFactory52 { scope, _ ->
        RefreshRepositoriesUseCase(getRepositories = scope.get(parameters = null))
      }
  }
}
