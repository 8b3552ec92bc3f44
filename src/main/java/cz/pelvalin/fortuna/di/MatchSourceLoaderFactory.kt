/*
 * Holds one shared factory that builds a MatchSourceLoader whose single dependency is resolved
 * from the scope by inferred type, without parameters.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.MatchSourceLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun interface MatchSourceLoaderFactory : (Scope, ParametersHolder) -> MatchSourceLoader {
    companion object {
        val instance: MatchSourceLoaderFactory = MatchSourceLoaderFactory { scope, _ ->
            MatchSourceLoader(scope.get(parameters = null))
        }
    }
}
