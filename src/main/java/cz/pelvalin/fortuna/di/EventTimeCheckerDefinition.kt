/*
 * Supplies an EventTimeChecker to Koin, building a new one on each invoke from a single dependency
 * that the given scope resolves by its inferred type.
 */
package cz.pelvalin.fortuna.di

import melnotro.matchdetail.EventTimeChecker
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class EventTimeCheckerDefinition : Lambda<EventTimeChecker>(2), Function2<Scope, ParametersHolder, EventTimeChecker> {

    /**
     * The parameters holder is not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventTimeChecker {
        return EventTimeChecker(scope.get())
    }

    companion object {
        val instance = EventTimeCheckerDefinition()
    }
}
