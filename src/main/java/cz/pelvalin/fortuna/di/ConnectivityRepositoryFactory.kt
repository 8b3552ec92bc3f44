/*
 * Koin factory that builds a ConnectivityRepository from a single dependency resolved from the
 * scope by type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ConnectivityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConnectivityRepositoryFactory : Function2<Scope, ParametersHolder, ConnectivityRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
            ConnectivityRepository(scope.get())
}
