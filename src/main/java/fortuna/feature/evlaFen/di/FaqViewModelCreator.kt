/*
 * Creates a FaqViewModel from two dependencies looked up in the Koin scope by the types of its
 * constructor parameters, returned as ViewModel.
 */
package fortuna.feature.evlaFen.di

import androidx.lifecycle.ViewModel

import fortuna.feature.evlaFen.presentation.FaqViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FaqViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel = FaqViewModel(
        scope.get(),
        scope.get(),
    )
}
