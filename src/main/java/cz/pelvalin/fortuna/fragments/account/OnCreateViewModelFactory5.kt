/*
 * Builds a Koin view model factory for TicketDetailViewModel from the given scope, qualifier and
 * parameter producer.
 */
package cz.pelvalin.fortuna.fragments.account

import androidx.lifecycle.ViewModelProvider
import cz.pelvalin.fortuna.viewmodel.TicketDetailViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope

class OnCreateViewModelFactory5(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope?
) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Each call creates a fresh factory; scope has to be non-null at that point, since the !!
     * assertion throws NullPointerException otherwise.
     */
    override fun invoke() =
        KoinViewModelFactory(
            TicketDetailViewModel::class,
            scope!!,
            qualifier,
            parameters)
}
