/*
 * Koin factory that builds a ConnectivityViewModel from one dependency resolved by type from the
 * scope; call parameters go unread.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.ConnectivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConnectivityViewModelFactory : (Scope, ParametersHolder) -> ConnectivityViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConnectivityViewModel {
        return ConnectivityViewModel(scope.get())
    }
}
