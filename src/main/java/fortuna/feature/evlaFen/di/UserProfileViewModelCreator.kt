/*
 * Creates a UserProfileViewModel from four scope lookups passed on one line, each resolved by its
 * constructor parameter's type and returned as ViewModel.
 */
package fortuna.feature.evlaFen.di

import androidx.lifecycle.ViewModel

import fortuna.feature.evlaFen.presentation.UserProfileViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserProfileViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        UserProfileViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
