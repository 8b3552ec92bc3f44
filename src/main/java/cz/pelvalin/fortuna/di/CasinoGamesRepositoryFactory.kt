/*
 * Koin factory that builds CasinoGamesRepositoryImpl from the CMS service and the app dispatchers,
 * both resolved from the scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.CasinoGamesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CasinoGamesRepositoryFactory : Function2<Scope, ParametersHolder, CasinoGamesRepositoryImpl> {
    /**
     * The declared return type is the concrete implementation, not an interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CasinoGamesRepositoryImpl(
        cmsService = scope.get(),
        appDispatchers = scope.get(),
    )
}
