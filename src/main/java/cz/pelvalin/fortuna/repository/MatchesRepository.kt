/*
 * Loads prematch match lists, competition statistics, coming streams, analyses and stake-split
 * data, mostly by forwarding to one service per call. The suspend loaders wrap their calls in
 * apiCall, while the streaming and e-sport methods hand the service's cancellable call straight
 * back to the caller. getMatches, getStatistics, loadAnalysisForMirroredMatch and loadComingStream
 * return cold flows, so each new collection calls the service again. Statistics rest on
 * statsTypeOf, which both isGenericStatisticsAvailable and getStatistics use, so the availability
 * check and the actual load agree on which sports have statistics.
 */
package cz.pelvalin.fortuna.repository

import app.competition.CompMatchesItem
import app.contracts.StakeSplitApi2
import app.datetime.LeagueMatches
import app.datetime.SportOverview
import app.sport.config.SportConfig
import app.stream.ComingStreamResponse
import app.util.SportResourceResolver
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.LiveService
import cz.pelvalin.fortuna.services.rest.service.PrematchService
import cz.pelvalin.fortuna.services.rest.service.StakeSplitService
import esport.to.ESportItem
import esport.to.ESportResponseResult
import esport.to.ESportsResponse
import fortuna.core.network.apiCall
import fortuna.core.odds.data.LiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import melnotro.api.EsportRepository
import melnotro.api.TrefikStatsService
import melnotro.call.CancellableCall
import melnotro.call.DataCallback
import melnotro.call.ResponseCallback
import melnotro.competition.CompetitionIds
import melnotro.competition.MatchIds
import melnotro.matchpreview.Analysis
import melnotro.response.CompetitionSortProcessor
import melnotro.response.LiveEventResponseProcessor
import melnotro.response.SportsResponseProcessor
import melnotro.result.Outcome
import melnotro.stake.StakeDistributionEntriesResponse
import melnotro.viewmodel.StatisticsData
import retrofit2.Response

/**
 * Prematch matches, their competition statistics, the coming streams and the e-sport calls, each
 * passed on to its service. Also the stake-split source of the prematch detail.
 */
class MatchesRepository(
    private val trefikStatsService: TrefikStatsService,
    val prematchService: PrematchService,
    val liveService: LiveService,
    private val esportRepository: EsportRepository,
    private val splitOddsFeature: StakeSplitService,
    private val persistentData: PersistentData,
) : StakeSplitApi2 {

    /** Matches of one competition: the first competition of the filtered leagues, null when none came. */
    fun getMatches(ids: CompetitionIds, dateTimeStatus: String? = null): Flow<CompMatchesItem?> = flow {
        // Competitions of all leagues are flattened and only the first is kept, e.g. leagues [[],
        // [A, B]] give A; no data or no competitions emits null.
        emit(apiCall { prematchService.loadFilteredMatches(ids, dateTimeStatus) }.data
            ?.flatMap { it.competitions.orEmpty() }
            ?.firstOrNull())
    }

    /**
     * A null filterId is sent as an empty string.
     */
    suspend fun loadFilteredMatches(ids: MatchIds, filterId: String?): Outcome<List<LeagueMatches>> =
        apiCall { GetMatchesLambda(this, ids, filterId.orEmpty())() }

    /**
     * No apiCall wrapping here: the caller gets the service's cancellable call and is responsible
     * for cancelling it.
     */
    fun streamFilteredMatches(
        sportId: String?,
        filterId: String,
        callback: CompetitionSortProcessor,
    ): CancellableCall<List<LeagueMatches>, List<LeagueMatches>> =
        prematchService.loadFilteredMatches(sportId, filterId, callback)

    /**
     * Like loadFilteredMatches, a null filterId is sent as an empty string.
     */
    suspend fun loadSportsList(filterId: String?): Outcome<List<SportOverview>> =
        apiCall { prematchService.loadSports(filterId.orEmpty()) }

    /** Statistics exist for a competition whose matches say so and whose sport has a stats type. */
    fun isGenericStatisticsAvailable(competition: String?, data: CompMatchesItem?): Boolean =
        competition != null && data?.statsAvailable == true && statsTypeOf(data) != null

    /**
     * The competition's statistics for the sport of its icon, with the saved collapsed and
     * favourite tables; null where the competition has none.
     */
    fun getStatistics(competition: String, data: CompMatchesItem): Flow<Outcome<StatisticsData<SportConfig>>>? {
        // A sport without a stats type gives null instead of a flow, matching
        // isGenericStatisticsAvailable.
        val type = statsTypeOf(data) ?: return null
        // The competition id must parse as an integer, e.g. "12a" gives null.
        val id = competition.toIntOrNull() ?: return null
        // The competition config is fetched once; flatMapLatest then re-runs the combine whenever
        // the saved collapsed or favourite tables for this type change, without fetching again.
        // onStart puts a loading outcome ahead of everything else.
        return flow { emit(apiCall { loadCompetition(type, id) }) }
            .flatMapLatest { config ->
                combine(
                    persistentData.getCollapsedStatisticsFlow(type),
                    persistentData.getFavoriteStatisticsFlow(type),
                ) { collapsed, favorites -> GetStatisticsLambda()(config, collapsed, favorites) }
            }
            .onStart { emit(Outcome.loading()) }
    }

    /**
     * The store records collapsed state, so the flag is inverted: expanded true is saved as
     * collapsed false.
     */
    fun saveStatsSelection(expanded: Boolean, statsType: StatsType, type: TableType, source: String?) {
        persistentData.setStatsCollapsed(!expanded, statsType, type, source)
    }

    /**
     * Loading comes first, then the single analysis outcome; the match id is sent as its decimal
     * string.
     */
    suspend fun loadAnalysisForMirroredMatch(matchId: Int): Flow<Outcome<Analysis>> = flow {
        emit(Outcome.loading())
        emit(apiCall { liveService.getAnalysis(matchId.toString()) })
    }

    /**
     * A null list becomes empty; this call is not wrapped in apiCall and emits no loading state,
     * so anything it throws reaches the collector.
     */
    fun loadComingStream(): Flow<List<ComingStreamResponse>> = flow {
        emit(liveService.loadComingStream().orEmpty())
    }

    /**
     * This and the next three e-sport methods hand the repository's cancellable call straight
     * back, so the caller keeps it to cancel.
     */
    fun streamSports(callback: SportsResponseProcessor): CancellableCall<ESportsResponse, Pair<List<ESportItem>, Long>> =
        esportRepository.loadSports(callback)

    fun loadNextEvent(sportId: String, previousId: String, callback: LiveEventResponseProcessor): CancellableCall<*, *> =
        esportRepository.loadNextEvent(sportId, previousId, callback)

    fun loadResult(sportId: String, since: Long?, callback: ResponseCallback<ESportResponseResult>): CancellableCall<*, *> =
        esportRepository.loadResult(sportId, since, callback)

    fun loadLiveEvents(sportId: String, callback: DataCallback<List<LiveEvent>>): CancellableCall<*, *> =
        esportRepository.loadEvents(sportId, callback)

    /**
     * A null service response becomes a successful response with a null body.
     */
    override suspend fun getStakeSplitData(id: String, type: String): Response<StakeDistributionEntriesResponse> =
        splitOddsFeature.getStakeSplitData(id, type) ?: Response.success(null)

    /**
     * NONE is mapped to null along with an unresolved icon, so callers test only for null.
     */
    private fun statsTypeOf(data: CompMatchesItem?): StatsType? =
        SportResourceResolver.toStatsType(data?.iconaApp)?.takeIf { it != StatsType.NONE }

    /**
     * Each stats type selects its own endpoint, e.g. HOCKEY with id 42 calls
     * loadHockeyCompetition(42).
     */
    private suspend fun loadCompetition(type: StatsType, id: Int): SportConfig = when (type) {
        StatsType.FOOTBALL -> trefikStatsService.loadFootballCompetition(id)
        StatsType.FUTSAL -> trefikStatsService.loadFutsalCompetition(id)
        StatsType.BASKETBALL -> trefikStatsService.loadBasketballCompetition(id)
        StatsType.TENNIS -> trefikStatsService.loadTennisCompetition(id)
        StatsType.HOCKEY -> trefikStatsService.loadHockeyCompetition(id)
        StatsType.HANDBALL -> trefikStatsService.loadHandballCompetition(id)
        StatsType.VOLLEYBALL -> trefikStatsService.loadVolleyballCompetition(id)
        StatsType.BASEBALL -> trefikStatsService.loadBaseballCompetition(id)
        StatsType.FLOORBALL -> trefikStatsService.loadFloorballCompetition(id)
        // getStatistics never passes NONE, since statsTypeOf drops it before this point.
        StatsType.NONE -> throw IllegalStateException("no statistics for $id")
    }
}
