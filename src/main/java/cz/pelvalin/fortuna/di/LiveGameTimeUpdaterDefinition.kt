package cz.pelvalin.fortuna.di

import app.fentalio.LiveGameTimeUpdater
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class LiveGameTimeUpdaterDefinition : Lambda<LiveGameTimeUpdater>(2), Function2<Scope, a_2, LiveGameTimeUpdater> {
    override fun invoke(scope: Scope, parameters: a_2): LiveGameTimeUpdater {
        // Its argument comes from the calling scope. A missing binding fails at resolution time.
        return LiveGameTimeUpdater(scope.get())
    }

    companion object {
        val instance = LiveGameTimeUpdaterDefinition()
    }
}
