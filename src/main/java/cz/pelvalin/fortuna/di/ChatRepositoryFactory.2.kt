/*
 * Builds a ChatRepositoryImpl from eight dependencies, each resolved by type from the given Koin
 * scope; injection parameters are ignored.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ChatRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChatRepositoryFactory : Function2<Scope, ParametersHolder, ChatRepositoryImpl> {
    /**
     * Each get() throws when no matching definition is found, so all eight dependencies must be
     * registered before this runs.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        ChatRepositoryImpl(
            config = p1.get(),
            userRepository = p1.get(),
            clientService = p1.get(),
            gmCmsService = p1.get(),
            persistentData = p1.get(),
            remoteConfig = p1.get(),
            observeIsUserLoggedIn = p1.get(),
            appLifecycleObserver = p1.get(),
        )
}
