/*
 * Refreshes stored sports and filters only when their cache timestamp has expired, replacing both
 * tables with what the prematch service returns.
 */
package cz.pelvalin.fortuna.bootstrap

import cz.pelvalin.fortuna.services.rest.service.PrematchService

import melnotro.branchoffice2.FilterDao
import melnotro.branchoffice2.SportDaoBase
import app.preferences.RefreshTimestamps
import app.datetime.SportsData

import fortuna.core.log.FortunaLogger

/**
 * Fetches sports and filters from the REST and persists them.
 */
class SportsInitializer(
    private val sportDao: SportDaoBase,
    private val filterDao: FilterDao,
    private val cacheDataPersistence: RefreshTimestamps,
    private val prematchService: PrematchService,
) {
    suspend fun loadSports() {
        try {
            if (!cacheDataPersistence.isSportsExpired()) return
            // A null response leaves the tables untouched, yet the timestamp below is still
            // marked, so the next fetch waits for expiry.
            prematchService.getSports()?.let { applySportsAndFilters(it) }
            cacheDataPersistence.markSportsRefreshed()
        } catch (e: Exception) {
            // An exception skips marking the timestamp, so the next call retries.
            FortunaLogger.log(e)
        }
    }

    private fun applySportsAndFilters(sportsData: SportsData) {
        val sports = sportsData.sports
        // Rows are cleared before inserting, so a null sports list leaves the table empty, and
        // filters behave the same way.
        sportDao.clear()
        sports?.let { sportDao.insert(it) }

        filterDao.deleteAll()
        sportsData.filters?.let { filterDao.insertAll(it) }
    }
}
