package cz.pelvalin.fortuna.di

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import app.matchdetail.JalvedorChangeObserver
import melnotro.ticket.ticketQualifier
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class JalvedorChangeObserverDefinition : Lambda<JalvedorChangeObserver>(2), Function2<Scope, a_2, JalvedorChangeObserver> {
    override fun invoke(scope: Scope, parameters: a_2): JalvedorChangeObserver {
        // Resolves the MAIN-ticket repository, unlike JalvedorStateObserver, which uses LIVE. The
        // qualifier decides which jalvedor's changes are observed.
        return JalvedorChangeObserver(
            scope.get<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.MAIN, false))
        )
    }

    companion object {
        val instance = JalvedorChangeObserverDefinition()
    }
}
