/*
 * Builds a CasinoGamesViewModel for Koin from three dependencies taken from the calling scope,
 * ignoring call parameters.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.CasinoGamesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CasinoGamesViewModelFactory : (Scope, ParametersHolder) -> CasinoGamesViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CasinoGamesViewModel {
        // Each get() resolves by the type of the constructor parameter it fills.
        return CasinoGamesViewModel(scope.get(), scope.get(), scope.get())
    }
}
