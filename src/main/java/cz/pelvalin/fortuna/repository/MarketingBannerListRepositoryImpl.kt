/*
 * Keeps carousel banners in a local store that is refreshed from the CMS service. request fetches
 * only when forced or when the refresh timestamp has expired, then replaces the stored items and
 * records the refresh. observe follows the store's flow, so it emits again after each save. Menu
 * banners bypass the store and come straight from the service.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.banner.MarketingBanner
import app.banners.BannerRepository
import app.home.CarouselRepository
import melnotro.dispatch.DispatcherProvider
import app.home.model2.CarouselItem
import app.preferences.RefreshTimestamps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Implementation of [BannerRepository]. The data will be stored into DB and taken from DB
 *  during next calls.
 */
class MarketingBannerListRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    private val bannerDao: CarouselRepository,
    private val bannerCache: RefreshTimestamps,
    private val cmsService: CmsService,
) : BannerRepository {
    override suspend fun refresh(force: Boolean) = request(force)

    suspend fun request(force: Boolean) {
        // Refresh only when forced or when the cached data has expired
        if (force || bannerCache.isCarouselExpired()) {
            withContext(dispatchers.io) {
                // If this fetch fails, nothing has been cleared yet, so the old items and the old
                // timestamp stay.
                val items = cmsService.carouselItems()
                bannerDao.clearItems()

                // We won't cache empty results
                if (items.isNotEmpty()) {
                    bannerDao.saveItems(items)
                }

                // This is marked even for an empty result, so an empty store stays until expiry or
                // a forced refresh.
                bannerCache.markCarouselRefreshed()
            }
        }
    }

    /**
     * An item missing a title, picture id or url is dropped; the id is passed through unchecked.
     */
    private fun toBanner(carouselItem: CarouselItem): MarketingBanner? {
        return MarketingBanner(
            carouselItem.id,
            carouselItem.title ?: return null,
            carouselItem.pictureId ?: return null,
            carouselItem.url ?: return null,
        )
    }

    override fun observe(): Flow<List<MarketingBanner>> =
        bannerDao.carouselItemsFlow.map { list ->
            list.mapNotNull { toBanner(it) }
        }

    override fun getMenuBanners(): Flow<List<MarketingBanner>> = observeMenuBanners()

    /**
     * Each collection calls the service again, and nothing is stored.
     */
    fun observeMenuBanners(): Flow<List<MarketingBanner>> =
        flow {
            emit(
                cmsService.carouselMenuItems().mapNotNull { toBanner(it) },
            )
        }
}
