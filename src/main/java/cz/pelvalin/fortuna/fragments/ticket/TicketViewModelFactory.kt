/*
 * Produces a Koin-backed ViewModelProvider.Factory that builds TicketViewModel from the given
 * scope, passing the stored qualifier and parameter supplier through unchanged.
 */
package cz.pelvalin.fortuna.fragments.ticket

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import androidx.lifecycle.ViewModelProvider
import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope

class TicketViewModelFactory(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val vmStore = owner()
        // Each invocation creates a fresh factory object bound to the same scope.
        return KoinViewModelFactory(TicketViewModel::class, scope, qualifier, parameters)
    }
}
