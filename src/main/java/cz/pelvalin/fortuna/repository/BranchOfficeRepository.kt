/*
 * Keeps a local copy of branch offices and refreshes it from the remote service at most once a
 * week, then answers searches against that local copy. Each search first calls
 * refreshBranchesData. The query then picks one of three paths: a filtered search, an empty result
 * while the query is too short, or the saved history list. Results go into two state flows that
 * start as loading and are read through observeHistory and observeBranches. A failed refresh only
 * marks the branch list as an error, and the search still runs against whatever is stored locally.
 */
package cz.pelvalin.fortuna.repository

import com.google.android.gms.maps.model.LatLng
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.BranchOfficeService
import melnotro.branchoffice.BranchOffice
import melnotro.branchoffice.BranchOfficeHistoryEntity
import melnotro.branchoffice2.RecordDao
import melnotro.branchoffice2.RecordStore
import melnotro.dispatch.DispatcherProvider
import app.home.HistoryRepository
import melnotro.result.Outcome
import melnotro.search3.SearchResult
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Depends on two local stores: one holds the full office list and the other holds history entries.
 */
class BranchOfficeRepository(
    private val dispatchers: DispatcherProvider,
    private val branchOfficeDao: RecordDao,
    private val branchOfficeHistoryDao: RecordStore,
    private val persistentData: PersistentData,
    private val service: BranchOfficeService
) : HistoryRepository<BranchOffice> {

    companion object {
        const val HISTORY_LIMIT = 8
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
         */
        private const val BRANCH_REFRESH_DELAY = 7 * 24 * 60 * 60 * 1000L //week
    }

    /**
     * Holds the latest search or history result and is exposed through observeHistory.
     */
    private val searchResults: MutableStateFlow<Outcome<SearchResult<BranchOffice>>> =
        MutableStateFlow(Outcome.loading())
    /**
     * Holds the full office list and is exposed through observeBranches.
     */
    private val branches = MutableStateFlow<Outcome<List<BranchOffice>>>(Outcome.loading())

    /**
     * Refreshes local data, filters it and populates flow with SearchResults
     * Conditions:
     *  -   if query is null or empty, the history is presented
     *      (Empty when the history is empty)
     *  -   if query has less than 3 characters the state is Empty,
     *      we are waiting for more characters
     *  -   if query has at least 3 characters then the data is filtered
     *
     */
    override suspend fun clearHistory(str: String?) = search(str)

    suspend fun search(query: String?) {
        // Set before the refresh so that observers see loading while remote data may be fetched.
        searchResults.value = Outcome.loading()

        try {
            // Failures inside the refresh are caught there, so they never reach the IOException
            // handler below.
            refreshBranchesData()
            withContext(dispatchers.io) {
                val result: Outcome<SearchResult<BranchOffice>> = when {
                    // "abc" has length 3 and is filtered; "ab" gives empty; null or "" falls
                    // through to history.
                    query != null && query.length >= 3 -> getCriteriaFiltered(query)
                    query != null && query.isNotEmpty() -> Outcome.empty()
                    else -> getHistory(query)
                }
                searchResults.value = result
            }
        } catch (e: IOException) {
            searchResults.value = Outcome.error(e.localizedMessage)
        }
    }

    suspend fun getBranch(id: String): BranchOffice = withContext(dispatchers.io) {
        branchOfficeDao.findById(id)
    }

    fun observeBranches(): Flow<Outcome<List<BranchOffice>>> = branches

    suspend fun getNearestOffice(latitude: Double, longitude: Double): LatLng? =
        withContext(dispatchers.io) {
            return@withContext service.loadNearest(latitude, longitude)
        }

    suspend fun refreshBranchesData() = withContext(dispatchers.io) {
        try {
            // If the stored timestamp is three days old, the data is still fresh. Then the local
            // store is read only when the flow does not already hold content.
            if (persistentData.branchOfficeTimestamp + BRANCH_REFRESH_DELAY >= System.currentTimeMillis()) {
                if (branches.value !is Outcome.Content) {
                    branches.value = Outcome.success(branchOfficeDao.getAll())
                }
            } else {
                branches.value = Outcome.loading()
                // The local store is replaced before the timestamp is saved. If loading or
                // replacing throws, the timestamp stays old and the next call tries again.
                val data = service.loadAll()
                branchOfficeDao.replaceAll(data)

                persistentData.branchOfficeTimestamp = System.currentTimeMillis()
                branches.value = Outcome.success(data)
            }
        } catch (t: Exception) {
            branches.value = Outcome.error(t.localizedMessage)
        }
    }

    private suspend fun getCriteriaFiltered(criteria: String?): Outcome<SearchResult<BranchOffice>> {
        // For criteria "abc" the pattern is "%abc%", the SQL LIKE form for a substring match.
        val criteriaAsLike = "%$criteria%"
        val offices = branchOfficeDao.search(criteriaAsLike)

        return Outcome.success(
            SearchResult(
                query = criteria,
                results = offices,
                historyEntry = false
            )
        )
    }

    private suspend fun getHistory(criteria: String?): Outcome<SearchResult<BranchOffice>> {
        // Unwraps each history entity to its office. The criteria are only echoed back as the
        // result's query.
        val offices = branchOfficeHistoryDao.getAll().map { it.office }
        return if (offices.isEmpty()) {
            Outcome.empty()
        } else {
            Outcome.success(
                SearchResult(
                    query = criteria,
                    results = offices,
                    historyEntry = true
                )
            )
        }
    }

    override fun observeHistory(): Flow<Outcome<SearchResult<BranchOffice>>> = searchResults

    override suspend fun addToHistory(item: BranchOffice, maxEntries: Int) =
        withContext(dispatchers.io) {
            // The trim runs after the insert, so the new entry counts toward maxEntries.
            branchOfficeHistoryDao.add(BranchOfficeHistoryEntity(item))
            branchOfficeHistoryDao.removeAt(maxEntries)
        }
}
