/*
 * Creates a MarathonViewModel for Koin from two dependencies resolved out of the scope; call
 * parameters are ignored.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.MarathonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MarathonViewModelFactory : (Scope, ParametersHolder) -> MarathonViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MarathonViewModel {
        return MarathonViewModel(scope.get(), scope.get())
    }
}
