/*
 * Supplies a TicketSharingApi backed by ConsentRepositoryImpl, built on the API registered under
 * the evlaFenApi qualifier.
 */
package cz.pelvalin.fortuna.di

import fortuna.feature.evlaFen.data.consent.ConsentRepositoryImpl
import melnotro.sharing.TicketSharingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class ConsentRepositoryFactory : Function2<Scope, ParametersHolder, TicketSharingApi> {
    /**
     * The declared return type widens the result to TicketSharingApi, and the named qualifier must
     * match the API's registration name.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TicketSharingApi =
        ConsentRepositoryImpl(
            evlaFenApi = p1.get(named("evlaFenApi")),
        )

    companion object {
        val instance = ConsentRepositoryFactory()
    }
}
