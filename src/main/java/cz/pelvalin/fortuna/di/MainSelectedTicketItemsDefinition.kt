/*
 * Binds IntListProvider to an ObserveSelectedTicketItemsUseCaseImpl backed by the MAIN-ticket
 * jalvedor repository.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.livedetail.ObserveSelectedTicketItemsUseCaseImpl
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.odds.binding.IntListProvider
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class MainSelectedTicketItemsDefinition : Lambda<IntListProvider>(2), Function2<Scope, ParametersHolder, IntListProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntListProvider {
        // This matches LiveSelectedTicketItemsDefinition except for TicketKind.MAIN. Changing it
        // to LIVE would make both providers read from the same repository, so the two bindings
        // would no longer differ.
        return ObserveSelectedTicketItemsUseCaseImpl(
            scope.get<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.MAIN, false))
        )
    }

    companion object {
        val instance = MainSelectedTicketItemsDefinition()
    }
}
