/*
 * Keeps a stored list of quick-navigation shortcuts in step with the CMS and exposes it as a
 * sorted stream of link items that depends on login state. refresh fetches on the IO dispatcher
 * only when the shortcut timestamp has expired, and then replaces the stored rows. observe reads
 * those stored rows and filters them by login state, so the two methods meet only through the DAO.
 */
package cz.pelvalin.fortuna.repository

import androidx.lifecycle.asFlow
import app.debugmenu.MenuItemRepository
import app.home.model2.QuickNavigationEntity
import app.fentalio.PrematchLinkMapper
import app.preferences.RefreshTimestamps
import melnotro.link.LinkItem
import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.branchoffice2.ItemDao
import melnotro.dispatch.DispatcherProvider
import melnotro.userstate.BooleanFlowSupplier
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ExploreItemsRepositoryImpl(
    private val appDispatchers: DispatcherProvider,
    private val quickNavigationDao: ItemDao,
    private val cacheDataPersistence: RefreshTimestamps,
    private val cmsService: CmsService,
    private val observeIsUserLoggedIn: BooleanFlowSupplier,
    private val entityToDomain: PrematchLinkMapper
) : MenuItemRepository {

    override suspend fun refresh() {
        if (cacheDataPersistence.isShortcutsExpired()) {
            withContext(appDispatchers.io) {
                // If getQuickNavigation throws, the exception leaves before markShortcutsRefreshed
                // runs, so the next call tries the fetch again.
                val shortcuts = cmsService.getQuickNavigation()

                // An empty response keeps the stored shortcuts.
                if (shortcuts.isNotEmpty()) {
                    quickNavigationDao.clear()
                    quickNavigationDao.insert(shortcuts)
                }
                // This also runs for an empty response, so an empty answer still postpones the
                // next fetch until the timestamp expires.
                cacheDataPersistence.markShortcutsRefreshed()
            }
        }
    }

    /**
     * combine first emits once both the DAO and the login flow have each produced a value, and
     * again on every change to either; an item flagged loggedInOnly is dropped while loggedIn is
     * false.
     */
    override fun observe(): Flow<List<LinkItem>> =
        combine(
            quickNavigationDao.getAll().asFlow(),
            observeIsUserLoggedIn()
        ) { items, loggedIn ->
            items.filter { !it.loggedInOnly || loggedIn }.mapItems()
        }

    private fun List<QuickNavigationEntity>?.mapItems(): List<LinkItem> {
        return this.orEmpty().sortedWith(ItemOrderComparator())
            .map { entityToDomain.toLinkItem(it) }
    }

    /**
     * sortedWith is stable, so items with an equal order keep the order in which the DAO returned
     * them.
     */
    class ItemOrderComparator : Comparator<QuickNavigationEntity> {
        override fun compare(o1: QuickNavigationEntity, o2: QuickNavigationEntity): Int {
            return compareValues(o1.order, o2.order)
        }
    }
}
