/*
 * Creates a LiveGameTimeUpdater for Koin from one dependency that the scope resolves by the
 * constructor's parameter type.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.LiveGameTimeUpdater
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class LiveGameTimeUpdaterDefinition : Lambda<LiveGameTimeUpdater>(2), Function2<Scope, ParametersHolder, LiveGameTimeUpdater> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveGameTimeUpdater {
        // Nothing is taken from parameters, so a caller cannot pass a value in through this
        // definition.
        return LiveGameTimeUpdater(scope.get())
    }

    companion object {
        val instance = LiveGameTimeUpdaterDefinition()
    }
}
