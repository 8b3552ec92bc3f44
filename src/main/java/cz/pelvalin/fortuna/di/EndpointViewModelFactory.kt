/*
 * Builds an EndpointViewModel for Koin by resolving each of its four constructor arguments from
 * the given scope by declared type; the passed parameters are not read.
 */
package cz.pelvalin.fortuna.di

import androidx.lifecycle.ViewModel
import cz.pelvalin.fortuna.viewmodel.EndpointViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EndpointViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return EndpointViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
