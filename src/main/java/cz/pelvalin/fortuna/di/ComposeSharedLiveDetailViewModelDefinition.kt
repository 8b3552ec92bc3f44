/*
 * Koin definition that builds ComposeSharedLiveDetailViewModelImpl from twenty-six dependencies
 * drawn from the scope, and ComposeSharedLiveDetailViewModelScope registers it as scoped. No
 * caller parameters are read.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.ComposeSharedLiveDetailViewModelImpl
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComposeSharedLiveDetailViewModelDefinition : Function2<Scope, ParametersHolder, ComposeSharedLiveDetailViewModelImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ComposeSharedLiveDetailViewModelImpl {
        // Arguments are matched by position, and each is resolved by the type of its constructor
        // parameter. Only the twenty-first is qualified: it takes the jalvedor repository bound
        // for the LIVE ticket, so any reordering of the constructor must keep that slot aligned.
        return ComposeSharedLiveDetailViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(JalvedorRepository::class, ticketQualifier(TicketKind.LIVE, false), null),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
