/*
 * Koin factory building a KeyboardViewModel from one dependency that the scope resolves by type;
 * no call parameters are read.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.KeyboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object KeyboardViewModelFactory : (Scope, ParametersHolder) -> KeyboardViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): KeyboardViewModel {
        return KeyboardViewModel(scope.get())
    }
}
