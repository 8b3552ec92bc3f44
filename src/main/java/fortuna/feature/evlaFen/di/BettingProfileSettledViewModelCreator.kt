/*
 * Creates a BettingProfileSettledViewModel from five scope lookups, each typed by its constructor
 * position; the result is declared as ViewModel rather than the concrete class.
 */
package fortuna.feature.evlaFen.di

import androidx.lifecycle.ViewModel

import app.evlafen.viewstate.BettingProfileSettledViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BettingProfileSettledViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel = BettingProfileSettledViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
