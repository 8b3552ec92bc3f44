/*
 * Gives Koin a factory for HomepageBettingViewModel that fills all seven constructor arguments
 * from the scope, matched by parameter type.
 */
package cz.pelvalin.fortuna.di

import androidx.lifecycle.ViewModel
import cz.pelvalin.fortuna.viewmodel.HomepageBettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomepageBettingViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Call-site parameters are ignored, so each new instance depends only on what the scope
        // holds.
        return HomepageBettingViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
