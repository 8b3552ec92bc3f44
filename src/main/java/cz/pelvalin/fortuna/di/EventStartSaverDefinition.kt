/*
 * Koin definition that creates an EventStartSaver from one dependency looked up by type in the
 * requesting scope; the passed parameters are never read.
 */
package cz.pelvalin.fortuna.di

import melnotro.matchdetail.EventStartSaver
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class EventStartSaverDefinition : Lambda<EventStartSaver>(2), Function2<Scope, ParametersHolder, EventStartSaver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventStartSaver {
        return EventStartSaver(scope.get())
    }

    companion object {
        /**
         * A reused instance of this stateless factory.
         */
        val instance = EventStartSaverDefinition()
    }
}
