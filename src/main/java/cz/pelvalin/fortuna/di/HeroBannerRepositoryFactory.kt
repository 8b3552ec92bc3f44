/*
 * Builds a HeroBannerRepositoryImpl whose only dependency, cmsService, is resolved from the Koin
 * scope by its type. The parameters holder goes unused.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.HeroBannerRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HeroBannerRepositoryFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = HeroBannerRepositoryImpl(
        cmsService = scope.get(),
    )
}
