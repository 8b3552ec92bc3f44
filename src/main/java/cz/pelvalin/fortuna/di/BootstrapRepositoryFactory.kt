/*
 * Koin factory that assembles a BootstrapRepository by resolving each of its seven constructor
 * dependencies from the scope by type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.BootstrapRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BootstrapRepositoryFactory : Function2<Scope, ParametersHolder, BootstrapRepository> {
    /**
     * Named arguments tie each resolved value to its parameter, so their order here does not
     * matter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        BootstrapRepository(
            context = scope.get(),
            persistentData = scope.get(),
            eventStartDao = scope.get(),
            translations = scope.get(),
            configService = scope.get(),
            sportsInitializer = scope.get(),
            tutorialImageInitializer = scope.get(),
        )
}
