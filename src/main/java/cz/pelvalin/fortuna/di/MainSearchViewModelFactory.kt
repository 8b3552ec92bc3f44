/*
 * Koin factory that creates a MainSearchViewModel from three dependencies resolved by type,
 * without reading call parameters.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.MainSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainSearchViewModelFactory : (Scope, ParametersHolder) -> MainSearchViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainSearchViewModel {
        return MainSearchViewModel(scope.get(), scope.get(), scope.get())
    }
}
