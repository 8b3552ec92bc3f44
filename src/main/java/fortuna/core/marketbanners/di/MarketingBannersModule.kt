/*
 * Koin wiring for marketing banners: each request makes a new BannerProvider and RefreshBanners,
 * and the list view model is built with dependencies taken from the graph.
 */
package fortuna.core.marketbanners.di

import app.banners.BannerProvider
import app.banners.RefreshBanners
import fortuna.core.marketbanners.model.BannerType
import fortuna.core.marketbanners.presentation.MarketingBannerListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val marketingBannersModule = module {
    factory {
        BannerProvider(get())
    }

    factory {
        RefreshBanners(get())
    }

    // The caller must pass the BannerType as an injection parameter, because it is not looked up
    // in the graph.
    viewModel { (bannerType: BannerType) ->
        MarketingBannerListViewModel(
            observeMarketingBannerList = get(),
            getResourceUrl = get(),
            analytics = get(),
            navigation = get(),
            bannerType = bannerType,
            dispatchers = get(),
        )
    }
}
