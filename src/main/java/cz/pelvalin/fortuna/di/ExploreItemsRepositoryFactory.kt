package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ExploreItemsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExploreItemsRepositoryFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Six dependencies come from scope; the hero-banner flag supplier is resolved by type like the
     * rest.
     */
    @Suppress("LongParameterList")
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any = ExploreItemsRepositoryImpl(
        dispatcherProvider = scope.get(),
        bohItemDao = scope.get(),
        refreshTimestamps = scope.get(),
        cmsService = scope.get(),
        isHeroBannerFeatureEnabledSupplier = scope.get(),
        prematchLinkMapper = scope.get(),
    )
}
