/*
 * Creates a new StaticEndpointLoader that needs no dependencies.
 */
package cz.pelvalin.fortuna.di

import app.home.StaticEndpointLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StaticEndpointLoaderFactory : Function2<Scope, ParametersHolder, StaticEndpointLoader> {
    /**
     * Reads nothing from the scope or the parameters.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = StaticEndpointLoader()
}
