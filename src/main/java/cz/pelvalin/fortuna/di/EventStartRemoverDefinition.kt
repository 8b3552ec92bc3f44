/*
 * Koin definition that builds an EventStartRemover, filling its one constructor argument with
 * whatever the requesting scope resolves for that parameter type.
 */
package cz.pelvalin.fortuna.di

import melnotro.matchdetail.EventStartRemover
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class EventStartRemoverDefinition : Lambda<EventStartRemover>(2), Function2<Scope, ParametersHolder, EventStartRemover> {
    /**
     * Runtime parameters are ignored, and the lookup throws if the scope has no matching
     * definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventStartRemover {
        return EventStartRemover(
            scope.get()
        )
    }

    companion object {
        val instance = EventStartRemoverDefinition()
    }
}
