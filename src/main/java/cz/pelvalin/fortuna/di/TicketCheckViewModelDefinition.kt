package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.TicketCheckViewModel
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no parameters and, like PellaDexInfoViewModel, is always bound to the repository
 * qualified for the MAIN ticket.
 */
internal object TicketCheckViewModelDefinition : Function2<Scope, ParametersHolder, TicketCheckViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): TicketCheckViewModel =
        TicketCheckViewModel(
            scope.get(JalvedorRepository::class, ticketQualifier(TicketKind.MAIN, false), null),
        )
}
