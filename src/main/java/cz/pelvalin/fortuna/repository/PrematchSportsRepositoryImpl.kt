/*
 * Loads prematch sports data from remote services, keeps the sport list and its filters cached in
 * two DAOs, and exposes both as flows mapped into domain models. `refresh` reloads at most once a
 * minute unless forced. It fetches sports and favourites concurrently, marks the favourite sports,
 * then replaces the cached rows, or clears them when the load fails. The one-shot query methods
 * wrap each service call in `apiCall`, which turns thrown errors into `Outcome` values. Several of
 * them react to a failure by posting a new object to the `badges` LiveData rather than throwing.
 */
package cz.pelvalin.fortuna.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import cz.pelvalin.fortuna.services.rest.service.PrematchService
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.CancellationException
import melnotro.api.FavouritesService
import melnotro.branchoffice2.FilterDao
import melnotro.branchoffice2.SportDaoBase
import melnotro.competition.MatchesRequest
import app.contracts.PrematchCategoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.datetime.FilterItem
import app.datetime.LeagueItem
import app.datetime.LeagueMatches
import app.datetime.SportItem
import app.datetime.SportOverview
import melnotro.filter.FilteredLeague
import app.filter.Filter2
import app.filter.FilterId
import app.home.FilterState
import app.home.model2.UpcomingEvent
import melnotro.icon.ImageSource
import app.competition.MatchItem
import org.koin.core.component.KoinComponent
import melnotro.result.Outcome
import app.sports.League
import app.sports.LeagueId
import app.sports.Sport
import app.sports.SportId
import app.util.SportIcons
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

/**
 * Acts as its own CoroutineScope, so `refresh` can launch its background load without a
 * caller-supplied scope.
 */
class PrematchSportsRepositoryImpl(
    private val filterDao: FilterDao,
    private val sportsDao: SportDaoBase,
    private val prematchService: PrematchService,
    private val favouritesService: FavouritesService
) : KoinComponent,
    PrematchCategoryRepository,
    FilterState,
    CoroutineScope{
    /**
     * Observed by `getFiltersData`, so every `replaceAll` or `deleteAll` made by `refresh` reaches
     * collectors as a new list.
     */
    override val filters = filterDao.getAll()
    override val secondaryFilters = sportsDao.getAll()
    /**
     * Starting at 0 means the first `refresh` always passes the one-minute check, because the
     * current time minus 0 is far above 60_000.
     */
    private var lastRefreshMillis = 0L
    /**
     * Each failure posts a fresh `Any()`, so every post is a distinct value even when nothing else
     * changed.
     */
    private val mutableRefreshTrigger = MutableLiveData<Any?>()
    private val refreshTrigger: LiveData<Any?> = mutableRefreshTrigger
    override val badges: LiveData<Any?>
        get() = refreshTrigger
    /**
     * The getter builds `Dispatchers.Default` plus a new SupervisorJob on each read, so each
     * `launch` gets its own parent job and no job is kept between calls.
     */
    override val coroutineContext: CoroutineContext
        get() = (Dispatchers.Default + SupervisorJob())

    override fun refresh(force: Boolean) {
        // Example: last refresh at 10_000 ms and a call at 65_000 gives 55_000, so the call is
        // skipped unless forced; a call at 70_001 gives 60_001 and proceeds.
        if (force || (System.currentTimeMillis() - lastRefreshMillis) > 60_000) {
            launch {
                supervisorScope<Unit> {
                try {
                    // Both requests start before either is awaited, so the favourites call runs
                    // while the sports call is in flight.
                    val sports = async { prematchService.loadSportsAsync() }
                    val favourites = async { favouritesService.getAllSuspend() }
                    val result = sports.await()
                    // A null or unsuccessful sports response empties both caches, so observers see
                    // empty lists rather than the previous data.
                    if (result == null || result.isSuccessful.not()) {
                        filterDao.deleteAll()
                        sportsDao.clear()
                        // The favourites deferred is left un-awaited here, but supervisorScope
                        // still waits for it to finish before returning.
                        return@supervisorScope
                    } else {
                        val resultContent = result.body()
                        val favouritesList = favourites.await()
                        // Favourite flags are only updated when the favourites call succeeded
                        if (favouritesList != null && favouritesList.isSuccessful) {
                            // Only entries whose id is null count. Example: [{id=null,
                            // sportId="2"}, {id="x", sportId="3"}] marks sport "2" as favourite
                            // and leaves sport "3" as not favourite.
                            val favouritesItems = favouritesList.body()?.filter { it.id == null }
                            resultContent?.sports?.forEach {
                                it.favourite = favouritesItems?.any { fav -> fav.sportId == it.id }
                                    ?: false
                            }
                        }
                        // A body without filters clears the filter table instead of keeping the
                        // old rows.
                        resultContent?.filters?.let {
                            filterDao.replaceAll(it)
                        } ?: filterDao.deleteAll()
                        // Sports are stored already sorted by `order`, so readers of the DAO get
                        // them in display order.
                        resultContent?.sports?.sortedBy { it.order }?.let {
                            sportsDao.replaceAll(it)
                        } ?: sportsDao.clear()
                    }
                } catch (ex: IOException) {
                    mutableRefreshTrigger.postValue(Any())
                    filterDao.deleteAll()
                    sportsDao.clear()
                }
                }
            }
            // The timestamp is taken right after launching, not when the load finishes, so a
            // second call within a minute is skipped even if the first load is still running.
            lastRefreshMillis = System.currentTimeMillis()
        }
    }

    /**
     * Emits the entry for `sportId` from the returned map, which is null when the key is absent.
     * On failure the flow completes without emitting and only posts to the refresh trigger.
     */
    override fun getLeaguesByPrematchCategory(sportId: String): Flow<PrematchCategoryData?> =
        flow {
            when (val response = apiCall { prematchService.loadPrematchCategories(sportId) }) {
                is Outcome.Content -> emit(response.value[sportId])
                is Outcome.Failure -> {
                    // With only an `else` branch, every failure message takes the same path.
                    when (response.message) {
                        else -> {
                            mutableRefreshTrigger.postValue(Any())
                        }
                    }
                }
            }
        }

    /**
     * A failure emits an empty list, so collectors always receive exactly one value; `flowOn` runs
     * the call on Default.
     */
    override fun getPrematchWidgetOverview(): Flow<List<MatchItem>> =
        flow {
            when (val response = apiCall { prematchService.loadPrematchWidgetOverview() }) {
                is Outcome.Content -> {
                    emit(response.value)
                }

                is Outcome.Failure -> {
                    when (response.message) {
                        else -> {
                            emit(listOf())
                        }
                    }
                }
            }
        }.flowOn(Dispatchers.Default)

    /**
     * Each competition of each league becomes one League. Example: leagues holding 3 and 1
     * competitions give 4 entries, each carrying the sport's filters.
     */
    override suspend fun getLeagues(sportId: String): List<League> {
        var categories: List<League> = listOf()
        when (val response = apiCall { prematchService.loadLeaguesAsync(sportId) }) {
            is Outcome.Content -> {
                val items = response.value[sportId]
                categories =
                    items?.leagues?.flatMapTo(mutableListOf()) {
                        mapLeague(it, items.getFilters())
                    } ?: listOf()
            }

            is Outcome.Failure -> {
                when (response.message) {
                    else -> {
                        // Uses the synchronous `value` setter, unlike the `postValue` calls in
                        // `refresh` and `getLeaguesByPrematchCategory`.
                        mutableRefreshTrigger.value = Any()
                    }
                }
            }
        }
        return categories
    }

    /**
     * Null `leagueId` and `competitionId` go into the request as they are, and a null `filterId`
     * sends a null filter value.
     */
    override suspend fun getFilteredLeaguesByCategory(
        sportId: String,
        filterId: FilterId?,
        leagueId: String?,
        competitionId: String?
    ): List<FilteredLeague> {
        var categories: List<FilteredLeague> = listOf()
        when (
            val response =
                apiCall {
                    prematchService.loadFilteredMatches(
                        MatchesRequest(
                            sport = sportId,
                            competition = competitionId,
                            league = leagueId
                        ),
                        filterId?.value
                    )
                }
        ) {
            is Outcome.Content -> {
                categories =
                    response.value.flatMap {
                        // Each LeagueMatches yields one FilteredLeague per competition, holding
                        // that competition's match count.
                        mapCompetitionCounts(it)
                    }
            }

            is Outcome.Failure -> {
                when (response.message) {
                    else -> {
                        mutableRefreshTrigger.value = Any()
                    }
                }
            }
        }
        return categories
    }

    /**
     * Unlike the other queries, a failure here returns an empty list without posting to the
     * refresh trigger.
     */
    override suspend fun getFilteredSports(filterId: FilterId): List<Sport> {
        var leagues: List<Sport> = listOf()
        when (
            val response =
                apiCall { prematchService.loadSports(filterId.value) }
        ) {
            is Outcome.Content -> {
                leagues =
                    response.value.map {
                        mapFilteredSport(it)
                    }
            }
            else -> {}
        }
        return leagues
    }

    /**
     * The icon string is used twice: it is resolved to a drawable through SportIcons, with an
     * empty string when it is null, and also kept raw as `sportResourceId`.
     */
    private fun mapSport(item: SportItem): Sport =
        Sport(
            id = SportId(item.id),
            name = item.name.orEmpty(),
            icon = ImageSource.DrawableRes(SportIcons.getIconRes(item.icon.orEmpty())),
            isFavourite = item.favourite,
            matchesCount = item.numberMatches,
            order = item.order,
            sportResourceId = item.icon
        )

    /**
     * Filtered sports carry no icon, are never favourite, have order 0, and count a missing match
     * total as 0.
     */
    private fun mapFilteredSport(item: SportOverview): Sport =
        Sport(
            id = SportId(item.sportId.orEmpty()),
            name = item.nameSport.orEmpty(),
            icon = ImageSource.Empty.INSTANCE,
            isFavourite = false,
            matchesCount = item.matchesCount ?: 0,
            order = 0
        )

    private fun mapFilter(item: FilterItem): Filter2 =
        Filter2(
            id = FilterId(item.id),
            name = item.name.orEmpty()
        )

    /**
     * All leagues share the "generic" icon, and the sport-level filters are mapped again for every
     * competition. Null competitions give an empty list.
     */
    private fun mapLeague(
        item: LeagueItem,
        filters: List<FilterItem>
    ): List<League> =
        item.competitions?.map { comp ->
            League(
                id = LeagueId(comp.competitionid.orEmpty()),
                leagueId = item.leagueid,
                name = comp.nameCompetition.orEmpty(),
                icon = SportIcons.getIconRes("generic"),
                isFavourite = comp.favourite,
                matchesCount = comp.numberMatches,
                order = comp.order ?: 0,
                filters = filters.map { mapFilter(it) }
            )
        } ?: listOf()

    /**
     * The count is the size of each competition's match list.
     */
    private fun mapCompetitionCounts(item: LeagueMatches): List<FilteredLeague> =
        item.competitions?.map { competition ->
            FilteredLeague(competition.competitionid!!, competition.matches!!.size)
        } ?: listOf()

    /**
     * `map` transforms the LiveData before `asFlow`, so each DAO update emits a freshly mapped
     * list.
     */
    override fun getFiltersData(): Flow<List<Filter2>> = filters.map { it.map(::mapFilter) }.asFlow()

    override fun getSportsData(): Flow<List<Sport>> = secondaryFilters.map { it.map(::mapSport) }.asFlow()

    /**
     * Converts every thrown error except cancellation into a Failure, keeping the HTTP code, error body and message
     * where the exception carries them.
     */
    private suspend fun <T : Any> apiCall(call: suspend () -> T): Outcome<T> =
        try {
            Outcome.content(call())
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is NoInternetException -> Outcome.Failure("No internet connection", null)
                is ApiException -> Outcome.Failure(e.response?.message(), e.code)
                is HttpException ->
                    Outcome.Failure(
                        e.response()?.message(),
                        // the error body is not kept
                        e.code()
                    )
                else -> {
                    // Unrecognised errors are logged and keep only their message.
                    Log.e("APICALL", e.toString())
                    Outcome.Failure(e.message, null)
                }
            }
        }

    /**
     * `setLoading(true)` forces a reload; `false` falls back to the one-minute throttle.
     */
    override fun setLoading(isLoading: Boolean) = refresh(isLoading)

    /** The widget's upcoming events, loaded once per collection; a failed load gives an empty list. */
    override fun observeItems(): Flow<List<UpcomingEvent>> =
        flow {
            // A single list is emitted; any Exception from the loader becomes an empty list after
            // logging.
            emit(
                try {
                    loadWidgetOverviewLoader()
                } catch (e: Exception) {
                    Log.e("APICALL", e.toString())
                    listOf()
                }
            )
        }.flowOn(Dispatchers.Default)

    // The services under the names this package's loaders (DeferredSports, DeferredFavourites,
    // WidgetOverviewLoader, ...) read them by.
    internal fun getFavouritesService(): FavouritesService = favouritesService

    internal fun getPrematchService(): PrematchService = prematchService

    /**
     * Returns the same instance as `getPrematchService()`.
     */
    internal val service: PrematchService get() = prematchService

    companion object
}
