/*
 * Binds IntListProvider to an ObserveSelectedTicketItemsUseCaseImpl backed by the LIVE-ticket
 * jalvedor repository, so consumers depend only on the IntListProvider type.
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

internal class LiveSelectedTicketItemsDefinition : Lambda<IntListProvider>(2), Function2<Scope, ParametersHolder, IntListProvider>{
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntListProvider {
        // MainSelectedTicketItemsDefinition builds the same implementation with TicketKind.MAIN.
        // The qualifier alone tells the two providers apart, so it must stay LIVE here.
        return ObserveSelectedTicketItemsUseCaseImpl(
            scope.get<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.LIVE, false))
        )
    }

    companion object {
        val instance = LiveSelectedTicketItemsDefinition()
    }
}
