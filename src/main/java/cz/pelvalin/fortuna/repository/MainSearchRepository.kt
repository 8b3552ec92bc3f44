/*
 * Keeps one observable search state that moves from loading to a history list, an empty state,
 * remote results or an error. search() decides by query length: a null or empty query shows recent
 * history read from the DAO, one or two characters give an empty state, and three or more call the
 * remote service. addToHistory() writes into the same DAO that the history view reads, and
 * clearHistory() simply reruns search with its argument. Callers watch every change through
 * observeHistory().
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.SearchService
import cz.pelvalin.fortuna.utils.withItemsBetween
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import melnotro.branchoffice2.SearchHistoryDao
import melnotro.dispatch2.DispatcherProvider
import app.home.HistoryRepository
import melnotro.result.Outcome
import melnotro.search3.IdentifiableItem
import melnotro.search3.SearchResult
import melnotro.search3.SearchResultDivider
import melnotro.search3.SearchResultHistoryItem
import melnotro.search3.SearchResultItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.concurrent.TimeUnit

class MainSearchRepository(
    private val appDispatchers: DispatcherProvider,
    private val searchResultDao: SearchHistoryDao,
    private val service: SearchService
) : HistoryRepository<IdentifiableItem>, KoinComponent {

    /**
     * Resolved from Koin when the repository is constructed, so an AnalyticsListener must be
     * registered by then.
     */
    private val analytics: AnalyticsListener = get()

    /**
     * Starts as loading; being a StateFlow, a new collector receives the latest value at once and
     * equal consecutive values are not re-emitted.
     */
    private val searchState: MutableStateFlow<Outcome<SearchResult<IdentifiableItem>>> =
        MutableStateFlow(Outcome.loading())

    override suspend fun addToHistory(item: IdentifiableItem, maxEntries: Int) {
        // Only SearchResultItem entries are stored; any other IdentifiableItem is ignored.
        if (item is SearchResultItem) {
            withContext(appDispatchers.io) {
                searchResultDao.insert(SearchResultHistoryItem(item))
                // Runs after the insert so the new item counts toward the maxEntries limit.
                searchResultDao.keepLatest(maxEntries)
            }
        }
    }

    override suspend fun clearHistory(str: String?) = search(str)

    suspend fun search(query: String?) {
        searchState.value = Outcome.loading()
        try {
            withContext(appDispatchers.io) {
                // For example, "ab" has length 2 and yields Outcome.empty(), "" shows history, and
                // "abc" goes to the service.
                if (query == null || query.length < 3) {
                    // Without a query the recent search history is shown instead of results
                    if (query.isNullOrEmpty()) {
                        // Removes entries up to a cutoff two days before now, before the remaining
                        // history is read.
                        searchResultDao.deleteUpTo(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
                        val historyItems = searchResultDao.all
                        // The divider for index i is flagged when item i or the next item is live;
                        // getOrNull keeps the last index from reading past the end.
                        val searchHistory =
                            historyItems.withItemsBetween { i ->
                                SearchResultDivider(
                                    i,
                                    historyItems[i].isLive || historyItems.getOrNull(i + 1)?.isLive == true,
                                    "history"
                                )
                            }
                        searchState.value =
                            if (searchHistory.isEmpty()) Outcome.empty() else Outcome.success(
                                SearchResult(
                                    query = query,
                                    results = searchHistory,
                                    historyEntry = true
                                )
                            )
                    } else searchState.value = Outcome.empty()
                } else {
                    val results = service.search(query)
                    // Report the search to analytics after a short delay
                    launch {
                        // Launched as a child of withContext, so search() suspends until this
                        // delay and the tracking finish, and cancelling search within those two
                        // seconds drops the event.
                        delay(2_000)
                        analytics.track(AnalyticsEvent.Search(query))
                    }
                    searchState.value = Outcome.success(
                        SearchResult(
                            query = query,
                            results = results,
                            historyEntry = false
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being shown as an error
            // state.
            throw e
        } catch (e: Exception) {
            // Any other exception from the DAO or the service becomes an error state carrying its
            // message.
            searchState.value = Outcome.error(e.localizedMessage)
        }
    }

    override fun observeHistory(): Flow<Outcome<SearchResult<IdentifiableItem>>> = searchState

    companion object
}
