/*
 * Koin factory that builds a PrematchSportsViewModel from four dependencies resolved by type from
 * the scope, ignoring call parameters.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.PrematchSportsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrematchSportsViewModelFactory : (Scope, ParametersHolder) -> PrematchSportsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PrematchSportsViewModel {
        return PrematchSportsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
