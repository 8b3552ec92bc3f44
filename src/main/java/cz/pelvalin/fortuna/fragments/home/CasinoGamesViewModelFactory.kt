/*
 * Supplies, on demand, a Koin-backed ViewModelProvider.Factory for CasinoGamesViewModel, built
 * from the qualifier, the optional parameters lambda and the scope held since construction.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cz.pelvalin.fortuna.viewmodel.CasinoGamesViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CasinoGamesViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Each call returns a new factory, and the parameters lambda is handed over as a lambda,
        // not invoked in this method.
        return KoinViewModelFactory(CasinoGamesViewModel::class, this.scope, this.qualifier, this.parameters)
    }
}
