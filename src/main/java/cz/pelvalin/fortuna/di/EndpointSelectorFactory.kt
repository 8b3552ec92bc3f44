/*
 * Builds an EndpointSelectorImpl from two dependencies, each resolved by type from the Koin scope.
 */
package cz.pelvalin.fortuna.di

import app.home.EndpointSelectorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EndpointSelectorFactory : Function2<Scope, ParametersHolder, EndpointSelectorImpl> {
    /**
     * Arguments are positional, so each get() infers its type from the matching constructor
     * parameter.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        EndpointSelectorImpl(
            p1.get(),
            p1.get(),
        )
}
