/*
 * Builds an ExploreItemsRepositoryImpl for Koin, resolving all six constructor arguments from the
 * given scope by their inferred types. The parameters holder is ignored, and a dependency missing
 * from the scope makes get throw when invoke runs.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ExploreItemsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExploreItemsRepositoryFactory : (Scope, ParametersHolder) -> Any {

    @Suppress("LongParameterList")
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any = ExploreItemsRepositoryImpl(
        appDispatchers = scope.get(),
        quickNavigationDao = scope.get(),
        cacheDataPersistence = scope.get(),
        cmsService = scope.get(),
        observeIsUserLoggedIn = scope.get(),
        entityToDomain = scope.get(),
    )
}
