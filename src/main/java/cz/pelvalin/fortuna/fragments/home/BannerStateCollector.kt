/*
 * Applies each banner state to the carousel: it toggles visibility, replaces the adapter's
 * banners, then resets the carousel to its first item.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.core.view.isVisible
import cz.pelvalin.fortuna.adapters.CarouselAdapter
import cz.pelvalin.fortuna.widgets.Carousel
import fortuna.core.marketbanners.presentation.MarketingBannerListViewModel
import kotlinx.coroutines.flow.FlowCollector

class BannerStateCollector(
    private val carousel: Carousel,
    private val adapter: CarouselAdapter,
) : FlowCollector<MarketingBannerListViewModel.State> {

    override suspend fun emit(value: MarketingBannerListViewModel.State) {
        carousel.isVisible = value.isCarouselVisible

        adapter.setBanners(value.banners)
        // Posted, so the reset to item 0 runs on a later pass of the UI message queue, after the
        // new banners are set.
        carousel.post { scrollCarouselToStart(carousel) }
    }

    private fun scrollCarouselToStart(carousel: Carousel) {
        carousel.setCarouselItem(0)
    }
}
