/*
 * Creates a StatisticsViewModel for Koin from two dependencies resolved out of the calling scope;
 * no call parameters are read.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.StatisticsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatisticsViewModelFactory : (Scope, ParametersHolder) -> StatisticsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StatisticsViewModel {
        return StatisticsViewModel(scope.get(), scope.get())
    }
}
