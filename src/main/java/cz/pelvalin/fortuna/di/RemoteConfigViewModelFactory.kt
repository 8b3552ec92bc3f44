/*
 * Creates a RemoteConfigViewModel for Koin with its single dependency resolved from the scope and
 * the parameters ignored.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.RemoteConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteConfigViewModelFactory: (Scope, ParametersHolder) -> RemoteConfigViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteConfigViewModel {
        return RemoteConfigViewModel(
            scope.get(),
        )
    }
}
