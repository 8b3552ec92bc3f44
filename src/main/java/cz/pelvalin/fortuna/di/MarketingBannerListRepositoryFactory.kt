/*
 * Builds a MarketingBannerListRepositoryImpl from dispatchers, a banner DAO, a banner cache and a
 * CMS service, each resolved by type from the Koin scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MarketingBannerListRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MarketingBannerListRepositoryFactory : Function2<Scope, ParametersHolder, MarketingBannerListRepositoryImpl> {
    /**
     * Named arguments keep this mapping independent of the constructor's parameter order.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        MarketingBannerListRepositoryImpl(
            dispatchers = p1.get(),
            bannerDao = p1.get(),
            bannerCache = p1.get(),
            cmsService = p1.get(),
        )
}
