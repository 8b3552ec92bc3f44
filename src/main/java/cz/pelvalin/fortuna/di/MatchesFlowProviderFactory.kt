/*
 * Offers a shared factory that creates a MatchesFlowProvider from one scope dependency, whose type
 * is inferred from the constructor, and it ignores parameters.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.MatchesFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun interface MatchesFlowProviderFactory : (Scope, ParametersHolder) -> MatchesFlowProvider {
    companion object {
        val instance: MatchesFlowProviderFactory = MatchesFlowProviderFactory { scope, _ ->
            MatchesFlowProvider(scope.get(parameters = null))
        }
    }
}
