package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.PellaDexInfoViewModel
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass a String at parameter index 0. The jalvedor repository is always the one
 * qualified for the MAIN ticket.
 */
internal object PellaDexInfoViewModelDefinition : Function2<Scope, ParametersHolder, PellaDexInfoViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): PellaDexInfoViewModel =
        PellaDexInfoViewModel(
            parameterHolder.elementAt(0, String::class),
            scope.get(JalvedorRepository::class, ticketQualifier(TicketKind.MAIN, false), null),
            scope.get(),
        )
}
