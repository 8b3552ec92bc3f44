/*
 * Yields a ViewModelProvider.Factory that asks Koin for HomepageBettingViewModel in the stored
 * scope, using the qualifier and parameters lambda supplied at construction.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cz.pelvalin.fortuna.viewmodel.HomepageBettingViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HomepageBettingViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The argument order here is class, scope, qualifier, parameters, whereas the constructor
        // lists the qualifier before the scope, so their positions swap on the way in.
        return KoinViewModelFactory(HomepageBettingViewModel::class, this.scope, this.qualifier, this.parameters)
    }
}
