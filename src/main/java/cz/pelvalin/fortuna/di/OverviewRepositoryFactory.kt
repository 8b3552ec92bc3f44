/*
 * Builds an OverviewRepositoryImpl from eight dependencies resolved by type from the Koin scope,
 * including user, translation, live-service and favorite-match sources.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.OverviewRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OverviewRepositoryFactory : Function2<Scope, ParametersHolder, OverviewRepositoryImpl> {
    /**
     * Each get() throws when no matching definition is found, so all eight must be registered
     * before this runs.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        OverviewRepositoryImpl(
            appDispatchers = p1.get(),
            configuration = p1.get(),
            userRepository = p1.get(),
            string = p1.get(),
            translationsRepository = p1.get(),
            liveService = p1.get(),
            loadFavoriteMatches = p1.get(),
            isSmartOddsEnabled = p1.get(),
        )
}
