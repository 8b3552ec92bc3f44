/*
 * Creates a WebviewViewModel from two dependencies resolved from the scope. The result is returned
 * as a plain ViewModel, and the parameters go unused.
 */
package cz.pelvalin.fortuna.di

import androidx.lifecycle.ViewModel
import cz.pelvalin.fortuna.viewmodel.WebviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebviewViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return WebviewViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
