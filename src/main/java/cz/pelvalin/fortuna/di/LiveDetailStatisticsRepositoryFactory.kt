/*
 * Koin factory that builds a LiveDetailStatisticsRepository from a service and persistent data,
 * both resolved from the scope by type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.LiveDetailStatisticsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveDetailStatisticsRepositoryFactory : Function2<Scope, ParametersHolder, LiveDetailStatisticsRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = LiveDetailStatisticsRepository(
        service = scope.get(),
        persistentData = scope.get(),
    )
}
