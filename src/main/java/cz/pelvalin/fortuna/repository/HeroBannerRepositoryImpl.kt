/*
 * Holds the home page's hero banners in a state flow that starts empty; each refresh that returns
 * content replaces the whole list, and observers read it through observe.
 */
package cz.pelvalin.fortuna.repository

import app.content.HeroBannerMapperKt
import app.home.model.HeroBanner
import cz.pelvalin.fortuna.services.rest.service.CmsService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import melnotro.home.CompetitionsSource
import melnotro.result.Outcome

/**
 * The home page's hero banners from the CMS. A failed load keeps the banners shown before.
 */
class HeroBannerRepositoryImpl(private val cmsService: CmsService) : CompetitionsSource {

    private val banners = MutableStateFlow<List<HeroBanner>>(emptyList())

    override fun observe(): StateFlow<List<HeroBanner>> = banners.asStateFlow()

    override suspend fun refresh() {
        val result = cmsService.getHeroBannerCarousel()
        if (result is Outcome.Content) {
            // Null content becomes an empty list, so a successful call with no banners clears the
            // carousel.
            banners.value = result.getValue().orEmpty().map { HeroBannerMapperKt.toHeroBanner(it) }
        }
    }
}
