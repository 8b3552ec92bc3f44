/*
 * Koin factory that builds a MatchStartSubscriber from one dependency in the scope and a
 * single-thread executor.
 */
package cz.pelvalin.fortuna.di

import app.home.MatchStartSubscriber
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.Executors

object MatchStartSubscriberFactory : Function2<Scope, ParametersHolder, MatchStartSubscriber> {
    /**
     * Each invocation creates a new executor, so each subscriber gets its own worker thread.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        MatchStartSubscriber(scope.get(), Executors.newSingleThreadExecutor())
}
