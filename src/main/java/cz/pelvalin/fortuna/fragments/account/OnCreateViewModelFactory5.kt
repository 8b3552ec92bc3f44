package cz.pelvalin.fortuna.fragments.account

import androidx.lifecycle.ViewModelProvider
import cz.pelvalin.fortuna.viewmodel.TicketDetailViewModel
import melnotro.p30.a_2
import melnotro.x30.ParametersHolder
import melnotro.y30.Qualifier
import melnotro.z4.ViewModelStoreOwner
import org.koin.core.scope.Scope

class OnCreateViewModelFactory5(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope?
) :
    Function0<ViewModelProvider.Factory> {
    /**
     * owner() runs on each call, so the owner is resolved when the factory is requested, not when
     * this object is built.
     */
    override fun invoke() =
        a_2.a(owner(), TicketDetailViewModel::class,
            qualifier, parameters, null, scope)
}
