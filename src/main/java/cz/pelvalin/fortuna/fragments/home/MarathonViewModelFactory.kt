/*
 * Produces Koin view model factories for MarathonViewModel from a fixed scope, an optional
 * qualifier and an optional parameters producer, all captured in the constructor.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cz.pelvalin.fortuna.viewmodel.MarathonViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MarathonViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Every call creates a separate KoinViewModelFactory, so callers that want a single
        // factory must keep the returned value themselves.
        return KoinViewModelFactory(MarathonViewModel::class, this.scope, this.qualifier, this.parameters)
    }
}
