/*
 * Creates a LosersTopTicketsViewModel from five dependencies, each scope.get() taking its type
 * from the constructor parameter at the same position, and exposes it as ViewModel.
 */
package fortuna.feature.evlaFen.di

import androidx.lifecycle.ViewModel

import app.evlafen.viewstate.LosersTopTicketsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LosersTopTicketsViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel = LosersTopTicketsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
