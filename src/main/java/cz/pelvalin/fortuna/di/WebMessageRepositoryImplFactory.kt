/*
 * Builds a WebMessageRepositoryImpl from a service, a mapper and closed-web-message storage, each
 * resolved by type from the Koin scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.WebMessageRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WebMessageRepositoryImplFactory : Function2<Scope, ParametersHolder, WebMessageRepositoryImpl> {
    /**
     * HomeWebMessageRepositoryFactory builds the same class the same way, and each invoke creates
     * a new instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        WebMessageRepositoryImpl(
            service = p1.get(),
            mapper = p1.get(),
            closedWebMessagesStorage = p1.get(),
        )
}
