package cz.pelvalin.fortuna.di

import melnotro.matchdetail.EventStartSaver
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class EventStartSaverDefinition : Lambda<EventStartSaver>(2), Function2<Scope, a_2, EventStartSaver> {
    override fun invoke(scope: Scope, parameters: a_2): EventStartSaver {
        // Creates a saver backed by whatever the scope provides for its parameter type.
        return EventStartSaver(scope.get())
    }

    companion object {
        val instance = EventStartSaverDefinition()
    }
}
