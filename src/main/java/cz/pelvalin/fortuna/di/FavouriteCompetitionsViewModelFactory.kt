/*
 * Creates a FavouriteCompetitionsViewModel from two dependencies resolved out of the scope,
 * ignoring the passed parameters.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.factory.FavouriteCompetitionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavouriteCompetitionsViewModelFactory : (Scope, ParametersHolder) -> FavouriteCompetitionsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FavouriteCompetitionsViewModel {
        // The constructor's parameter types decide which definitions Koin looks up.
        return FavouriteCompetitionsViewModel(scope.get(), scope.get())
    }
}
