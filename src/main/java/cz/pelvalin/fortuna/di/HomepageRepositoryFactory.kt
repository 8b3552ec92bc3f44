/*
 * Assembles a HomepageRepository from nine dependencies, each fetched from the Koin scope by the
 * type of its named argument. The scope must hold definitions for all nine, or get throws while
 * invoke runs.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.HomepageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomepageRepositoryFactory : (Scope, ParametersHolder) -> Any {

    @Suppress("LongParameterList")
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any = HomepageRepository(
        userRepository = scope.get(),
        appDispatchers = scope.get(),
        configuration = scope.get(),
        remoteConfigRepository = scope.get(),
        cmsService = scope.get(),
        clientService = scope.get(),
        commonIdlingResource = scope.get(),
        marketsSupportingOddsHelper = scope.get(),
        persistentData = scope.get(),
    )
}
