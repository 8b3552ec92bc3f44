/*
 * Forwards a clicked banner id to the view model's onBanner, as a plain one-argument function.
 */
package cz.pelvalin.fortuna.fragments.home

import fortuna.core.marketbanners.presentation.MarketingBannerListViewModel

internal class CarouselBannerClickHandler(
    private val viewModel: MarketingBannerListViewModel,
) : Function1<MarketingBannerListViewModel.State.Banner.BannerId, Unit> by({ viewModel.onBanner(it) })
