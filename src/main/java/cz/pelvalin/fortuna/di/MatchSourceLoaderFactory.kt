package cz.pelvalin.fortuna.di

import app.matchdetail.MatchSourceLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves its one dependency from the scope without passing on any definition parameters.
 */
fun interface UseCaseModuleFactory8 : (Scope, ParametersHolder) -> MatchSourceLoader {
    companion object {
        val instance: UseCaseModuleFactory8 = UseCaseModuleFactory8 { scope, _ ->
            MatchSourceLoader(scope.get(parameters = null))
        }
    }
}
