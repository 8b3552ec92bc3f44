/*
 * Builds a ViewModelProvider.Factory that creates UserViewModel from the given Koin scope,
 * qualifier and parameters.
 */
package cz.pelvalin.fortuna.fragments.ticket

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import androidx.lifecycle.ViewModelProvider
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Each invoke makes a new factory; the store keeps any UserViewModel already created, so
        // the factory only runs for a missing one.
        return KoinViewModelFactory(
            UserViewModel::class,
            scope,
            qualifier,
            parameters
        )
    }
}
