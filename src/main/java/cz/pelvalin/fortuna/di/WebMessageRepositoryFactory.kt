/*
 * Builds a WebMessageRepository from one dependency resolved by type from the Koin scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.WebMessageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WebMessageRepositoryFactory : Function2<Scope, ParametersHolder, WebMessageRepository> {
    /**
     * This class differs from WebMessageRepositoryImpl and takes one positional argument.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        WebMessageRepository(
            p1.get(),
        )
}
