/*
 * Builds a PlayItemsRepositoryImpl from six dependencies resolved by type from the Koin scope.
 * They are dispatchers, a navigation DAO, cache persistence, a CMS service, a login-state observer
 * and an entity-to-domain mapper.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.PlayItemsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlayItemsRepositoryFactory : Function2<Scope, ParametersHolder, PlayItemsRepositoryImpl> {
    /**
     * Injection parameters in p2 are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        PlayItemsRepositoryImpl(
            appDispatchers = p1.get(),
            playNavigationDao = p1.get(),
            cacheDataPersistence = p1.get(),
            cmsService = p1.get(),
            observeIsUserLoggedIn = p1.get(),
            entityToDomain = p1.get(),
        )
}
