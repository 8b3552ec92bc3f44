/*
 * Koin definition that wires a JalvedorChangeObserver to the jalvedor repository registered under
 * the MAIN ticket qualifier.
 */
package cz.pelvalin.fortuna.di

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import app.matchdetail.JalvedorChangeObserver
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/**
 * The arity of 2 passed to the Lambda base matches the Function2 shape that Koin uses for a
 * definition: the scope receiver plus the parameters.
 */
internal class JalvedorChangeObserverDefinition : Lambda<JalvedorChangeObserver>(2), Function2<Scope, ParametersHolder, JalvedorChangeObserver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JalvedorChangeObserver {
        // Resolves the MAIN-ticket repository, unlike JalvedorStateObserver, which uses LIVE. The
        // qualifier decides which jalvedor's changes are observed.
        return JalvedorChangeObserver(
            scope.get<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.MAIN, false))
        )
    }

    companion object {
        /**
         * A shared instance handed to the module; it holds no state.
         */
        val instance = JalvedorChangeObserverDefinition()
    }
}
