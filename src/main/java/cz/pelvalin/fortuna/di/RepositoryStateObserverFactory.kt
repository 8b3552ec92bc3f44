/*
 * Creates a RepositoryStateObserver on each call from the StateSource in the given Koin scope, the
 * same type that ItemSaverFactory resolves.
 */
package cz.pelvalin.fortuna.di

import app.home.StateSource
import app.fentalio.RepositoryStateObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryStateObserverFactory : (Scope, ParametersHolder) -> RepositoryStateObserver {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): RepositoryStateObserver = RepositoryStateObserver(p1.get<StateSource>())
}
