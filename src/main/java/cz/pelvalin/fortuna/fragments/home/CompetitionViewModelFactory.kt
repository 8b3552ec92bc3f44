/*
 * Acts as a zero-argument function that yields a Koin ViewModelProvider.Factory for
 * CompetitionViewModel, resolved from the stored scope with the stored qualifier and parameters.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import fortuna.feature.home.presentation.CompetitionViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CompetitionViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Nothing is cached here: every invoke builds a fresh factory object, while the qualifier,
        // the scope and the parameters lambda stay the same instances across calls.
        return KoinViewModelFactory(CompetitionViewModel::class, this.scope, this.qualifier, this.parameters)
    }
}
