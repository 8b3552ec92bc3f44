/*
 * Creates a BettingProfileActiveViewModel as a Koin-style definition; each of the five scope.get()
 * calls infers its type from the matching constructor parameter.
 */
package fortuna.feature.evlaFen.di

import androidx.lifecycle.ViewModel

import app.evlafen.viewstate.BettingProfileActiveViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BettingProfileActiveViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel = BettingProfileActiveViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
