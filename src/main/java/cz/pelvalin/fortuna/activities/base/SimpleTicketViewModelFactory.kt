package cz.pelvalin.fortuna.activities.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cz.pelvalin.fortuna.viewmodel.SimpleTicketViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Builds the Koin-backed [ViewModelProvider.Factory] for [SimpleTicketViewModel].
 */
class SimpleTicketViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    /**
     * Qualifier, parameters and scope are forwarded unchanged, and the fifth argument is always
     * null. GetViewModelFactoryKt.getViewModelFactory takes these by position, so keep their order.
     */
    override fun invoke(): ViewModelProvider.Factory =
        KoinViewModelFactory(
            SimpleTicketViewModel::class,
            scope,
            qualifier,
            parameters
        )
}
