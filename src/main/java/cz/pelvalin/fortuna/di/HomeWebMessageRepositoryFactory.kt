/*
 * Builds WebMessageRepositoryImpl, imported under the alias HomeWebMessageRepository, from a
 * service, a mapper and closed-message storage resolved from Koin.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.WebMessageRepositoryImpl as HomeWebMessageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class HomeWebMessageRepositoryFactory : Function2<Scope, ParametersHolder, HomeWebMessageRepository> {
    /**
     * Builds the same class with the same arguments as WebMessageRepositoryImplFactory.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        HomeWebMessageRepository(
            service = p1.get(),
            mapper = p1.get(),
            closedWebMessagesStorage = p1.get(),
        )
}
