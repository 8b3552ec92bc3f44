package cz.pelvalin.fortuna.di

import melnotro.matchdetail.EventStartRemover
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class EventStartRemoverDefinition : Lambda<EventStartRemover>(2), Function2<Scope, a_2, EventStartRemover> {
    override fun invoke(scope: Scope, parameters: a_2): EventStartRemover {
        // Follows the same pattern as the saver: one dependency resolved by type, with a new
        // instance per call.
        return EventStartRemover(
            scope.get()
        )
    }

    companion object {
        val instance = EventStartRemoverDefinition()
    }
}
