package cz.pelvalin.fortuna.di

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import app.matchdetail.JalvedorStateObserver
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class JalvedorStateObserverDefinition : Lambda<JalvedorStateObserver>(2), Function2<Scope, ParametersHolder, JalvedorStateObserver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JalvedorStateObserver {
        // Must get the LIVE-ticket repository. JalvedorChangeObserver uses MAIN, so swapping the
        // qualifier would observe the other ticket kind.
        return JalvedorStateObserver(
            scope.get<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.LIVE, false))
        )
    }

    companion object {
        val instance = JalvedorStateObserverDefinition()
    }
}
