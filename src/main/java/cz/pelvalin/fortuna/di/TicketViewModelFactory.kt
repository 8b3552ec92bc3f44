package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketViewModelFactory : (Scope, ParametersHolder) -> TicketViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TicketViewModel {
        // Callers must pass the ticket kind first and the single-ticket flag second.
        val ticket = parametersHolder.component1<TicketKind>()
        // Together with the kind, this flag selects the qualifier, so each combination resolves
        // its own jalvedor repository.
        val singleTicket = parametersHolder.component2<Boolean>()

        // The jalvedor repository is resolved per ticket kind and single-ticket mode
        return TicketViewModel(
            scope.get<JalvedorRepository>(ticketQualifier(ticket, singleTicket)),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
