/*
 * Creates a UserViewModel from four dependencies resolved by type plus the ConfigurationHolder
 * object.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.UserViewModel
import app.cms.chat.ConfigurationHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserViewModelFactory : (Scope, ParametersHolder) -> UserViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserViewModel {
        // ConfigurationHolder is passed directly as an object rather than looked up from the
        // scope.
        return UserViewModel(scope.get(), scope.get(), scope.get(), scope.get(), ConfigurationHolder)
    }
}
