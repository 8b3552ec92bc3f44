/*
 * Loads casino game carousel items from the CMS service on the IO dispatcher and converts them to
 * cross-sell items. Items missing a title, picture id or link are dropped. The list is published
 * into a state flow that starts empty and is read through observe. fetch simply delegates to
 * request.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.usecases.OddsRepository
import app.home.model2.CarouselItem
import melnotro.crosssell.CrossSellItem
import melnotro.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class CasinoGamesRepositoryImpl(
    private val cmsService: CmsService,
    private val appDispatchers: DispatcherProvider
) : OddsRepository {

    private val casinoGames = MutableStateFlow<List<CrossSellItem>>(emptyList())

    override suspend fun fetch() = request()

    suspend fun request() {
        withContext(appDispatchers.io) {
            val games = cmsService.homePageCasinoGames().mapNotNull { it.toCasinoGame() }
            // Replaces the whole list on each request rather than merging it with earlier results.
            casinoGames.value = games
        }
    }

    /**
     * Returns null when title, pictureId or url is missing, so mapNotNull skips that item; id is
     * passed through unchecked.
     */
    private fun CarouselItem.toCasinoGame(): CrossSellItem? {
        val id = this.id
        val title = this.title ?: return null
        val pictureId = this.pictureId ?: return null
        val link = this.url ?: return null

        return CrossSellItem(
            id,
            title,
            pictureId,
            link
        )
    }

    override fun observe(): Flow<List<CrossSellItem>> = casinoGames
}
