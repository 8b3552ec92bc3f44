package cz.pelvalin.fortuna.di

import melnotro.matchdetail.EventTimeChecker
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class EventTimeCheckerDefinition : Lambda<EventTimeChecker>(2), Function2<Scope, a_2, EventTimeChecker> {

    override fun invoke(scope: Scope, parameters: a_2): EventTimeChecker {
        // Does one by-type lookup in the scope and throws if nothing matches that type.
        return EventTimeChecker(scope.get())
    }

    companion object {
        val instance = EventTimeCheckerDefinition()
    }
}
