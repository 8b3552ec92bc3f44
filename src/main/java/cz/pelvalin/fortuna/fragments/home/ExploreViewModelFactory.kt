/*
 * Wraps the stored Koin scope, nullable qualifier and nullable parameters lambda into a
 * ViewModelProvider.Factory for ExploreViewModel whenever the function is called.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import fortuna.feature.menu.presentation.ExploreViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ExploreViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // A null qualifier or a null parameters lambda passes straight through, because this
        // method adds no default and no check of its own.
        return KoinViewModelFactory(ExploreViewModel::class, this.scope, this.qualifier, this.parameters)
    }
}
