/*
 * Creates a MatchesLoader per call from the ExtendedStateSource registered in the given Koin
 * scope, ignoring the parameters.
 */
package cz.pelvalin.fortuna.di

import app.home.ExtendedStateSource
import app.fentalio.MatchesLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MatchesLoaderFactory : (Scope, ParametersHolder) -> MatchesLoader {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): MatchesLoader = MatchesLoader(p1.get<ExtendedStateSource>())
}
