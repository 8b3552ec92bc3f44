/*
 * Creates a ClientRepository around a client service resolved by type from the Koin scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ClientRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ClientRepositoryFactory : Function2<Scope, ParametersHolder, ClientRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        ClientRepository(
            clientService = p1.get(),
        )

    companion object {
        // A shared factory object, so callers can reuse one stateless instance instead of
        // constructing a new one.
        val instance = ClientRepositoryFactory()
    }
}
