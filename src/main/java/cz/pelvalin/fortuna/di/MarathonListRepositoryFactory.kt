/*
 * Builds a MarathonListRepositoryImpl from dispatchers, a CMS service and a current date-time
 * source, each resolved by type from the Koin scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MarathonListRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MarathonListRepositoryFactory : Function2<Scope, ParametersHolder, MarathonListRepositoryImpl> {
    /**
     * Injection parameters in p2 are never read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        MarathonListRepositoryImpl(
            appDispatchers = p1.get(),
            cmsService = p1.get(),
            currentDateTime = p1.get(),
        )
}
