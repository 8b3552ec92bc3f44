/*
 * Keeps a local copy of the play navigation list and exposes it as link items. Calling refresh
 * reloads the list from the CMS into the DAO, but only when the stored timestamps say it is stale.
 * observe reads from the DAO, so it shows only what an earlier refresh stored. It drops
 * logged-in-only items for guests, sorts by order and maps each item to a LinkItem.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.branchoffice2.PlayNavDao
import melnotro.dispatch.DispatcherProvider
import melnotro.link.LinkItem
import app.fentalio.PrematchLinkMapper
import app.home.model2.NavigationItem
import app.home.model2.PlayNavigationEntity
import app.debugmenu.MenuItemDataSource
import app.preferences.RefreshTimestamps
import melnotro.userstate.BooleanFlowSupplier
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PlayItemsRepositoryImpl(
    private val appDispatchers: DispatcherProvider,
    private val playNavigationDao: PlayNavDao,
    private val cacheDataPersistence: RefreshTimestamps,
    private val cmsService: CmsService,
    private val observeIsUserLoggedIn: BooleanFlowSupplier,
    private val entityToDomain: PrematchLinkMapper,
) : MenuItemDataSource {

    override suspend fun refresh() = request()

    suspend fun request() {
        // Only reload from the CMS when the cached data is considered stale.
        if (cacheDataPersistence.isRefreshNeeded()) {
            withContext(appDispatchers.io) {
                val data = cmsService.getPlayNavigation()

                // Clearing first drops items the CMS no longer returns, and an empty response
                // leaves the table empty.
                playNavigationDao.clear()
                if (data.isNotEmpty()) {
                    playNavigationDao.insert(data)
                }

                // If getPlayNavigation throws, this step is skipped, so the next request tries
                // again.
                cacheDataPersistence.markShortcutsRefreshed()
            }
        }
    }

    /**
     * Emits again whenever either the DAO or the login flow emits.
     */
    override fun observe(): Flow<List<LinkItem>> =
        playNavigationDao.getAll().combine(observeIsUserLoggedIn()) { data, isUserLoggedIn ->
            data
                .filterNot { it.loggedInOnly && !isUserLoggedIn }
                .toDomain()
        }

    /**
     * A null list maps to an empty result.
     */
    private fun List<NavigationItem>?.toDomain() =
        this.orEmpty()
            .sortedWith(OrderComparator())
            .map(entityToDomain::toLinkItem)

    private class OrderComparator : Comparator<NavigationItem> {
        // Sorts by ascending order, and sortedWith is stable, so equal orders keep their DAO
        // order.
        override fun compare(a: NavigationItem, b: NavigationItem) = compareValues(a.order, b.order)
    }
}
