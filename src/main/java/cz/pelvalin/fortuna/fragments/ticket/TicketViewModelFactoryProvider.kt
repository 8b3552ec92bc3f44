package cz.pelvalin.fortuna.fragments.ticket

import androidx.lifecycle.ViewModelProvider
import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import melnotro.z4.g0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TicketViewModelFactoryProvider(
    private val owner: () -> g0,
    private val qualifier: melnotro.y30.a_2?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * owner() is read on every invoke, not at construction; a new factory is built each time, with
     * qualifier, parameters and scope passed unchanged.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return melnotro.p30.a_2.a(
            owner(),
            TicketViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
