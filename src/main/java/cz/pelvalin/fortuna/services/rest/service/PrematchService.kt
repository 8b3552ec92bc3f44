/*
 * Wraps the inherited PrematchApi in three calling styles. Callback methods hand a Retrofit call
 * and a callback to CancellableCall.create, so the caller can cancel it. Blocking methods run
 * execute() on the calling thread and return the raw Response. Suspend methods return the decoded
 * body or Response directly. Apart from the api instance there is no shared state, so calls can
 * happen in any order.
 */
package cz.pelvalin.fortuna.services.rest.service

import cz.pelvalin.fortuna.services.rest.api.PrematchApi
import cz.pelvalin.fortuna.services.rest.callback.CompetitionsCallback
import melnotro.competition.CompetitionIds as MatchFilter
import melnotro.competition.MatchesRequest
import app.competition.MatchItem
import app.datetime.AnalysisItem
import app.datetime.DeepLinkResponse
import app.datetime.LeagueMatches
import app.datetime.Leagues
import app.datetime.SportOverview
import app.datetime.SportsData
import app.home.model2.UpcomingEvent
import melnotro.response.CompetitionSortProcessor
import melnotro.call.CancellableCall
import melnotro.call.ResponseCallback
import melnotro.matchpreview.Analysis
import melnotro.result.ApiHolder
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class PrematchService(prematchApi: PrematchApi) : ApiHolder<PrematchApi>(prematchApi) {

    fun loadDeepLink(matchId: String, callback: ResponseCallback<DeepLinkResponse>): CancellableCall<DeepLinkResponse, DeepLinkResponse> =
        CancellableCall.create(api.getDeepLink(matchId), callback)

    /**
     * The four filter fields go to the api in the order sport, category, competition, marketId,
     * followed by dateTimeStatus, which stays null unless given.
     */
    suspend fun loadFilteredMatches(filter: MatchFilter, dateTimeStatus: String? = null): List<LeagueMatches> =
        api.getMatchesSuspend(filter.sport, filter.category, filter.competition, filter.marketId, dateTimeStatus)

    /**
     * Only category and filterId reach the request; the two middle arguments are always null, and
     * the given CompetitionSortProcessor handles the result.
     */
    fun loadFilteredMatches(
        category: String?,
        filterId: String,
        callback: CompetitionSortProcessor
    ): CancellableCall<List<LeagueMatches>, List<LeagueMatches>> =
        CancellableCall.create(api.getMatches(category, null, null, filterId), callback)

    /**
     * The one sport id is wrapped in a single-element array, and JSONObject.NULL, the JSON null
     * marker rather than a Kotlin null, fills the second argument.
     */
    fun loadLeagues(sportId: String, callback: CompetitionsCallback): CancellableCall<Map<String, Leagues>, CompetitionsCallback.Result> =
        CancellableCall.create(api.getLeagues(arrayOf(sportId), JSONObject.NULL), callback)

    /**
     * A null category still becomes a one-element array holding null.
     */
    suspend fun loadLeaguesSortedByCategory(category: String?): Map<String, PrematchCategoryData> {
        return api.getLeaguesSortedByCategory(arrayOf(category))
    }

    /**
     * execute() blocks the calling thread and throws IOException on transport failure, while an
     * HTTP error status comes back inside the Response.
     */
    @Throws(IOException::class)
    fun getAnalysis(matchId: String): Response<Analysis> = api.getAnalysis(matchId).execute()

    /**
     * This uses the same synchronous execute() path as getAnalysis.
     */
    fun getAnalyses(): Response<List<AnalysisItem>> = api.getAnalyses().execute()

    @Throws(IOException::class)
    fun getMatch(matchId: String): Response<MatchDetailModel> = api.getMatch(matchId).execute()

    @Throws(IOException::class)
    suspend fun getSportsResponse(): Response<SportsData> = api.getAllSports()

    /**
     * Retrofit's body() is null for an unsuccessful status, so null here covers server errors as
     * well as an empty body.
     */
    @Throws(IOException::class)
    suspend fun getSports(): SportsData? = api.getAllSports().body()

    suspend fun loadLeaguesAsync(category: String): Map<String, Leagues> {
        return api.getLeaguesAsync(arrayOf(category), JSONObject.NULL)
    }

    suspend fun loadSports(match: String): List<SportOverview> {
        return api.getSportList(match)
    }

    suspend fun loadWidgetOverview(): List<UpcomingEvent> {
        return api.getWidgetOverview()
    }

    // The names PrematchSportsRepositoryImpl calls these requests by.
    suspend fun loadSportsAsync(): Response<SportsData> = api.getAllSports()

    /**
     * The sport id is passed where loadLeaguesSortedByCategory expects a category.
     */
    suspend fun loadPrematchCategories(sportId: String): Map<String, PrematchCategoryData> =
        loadLeaguesSortedByCategory(sportId)

    suspend fun loadPrematchWidgetOverview(): List<MatchItem> = api.getWidgetMatches()

    /**
     * request.league fills the category position and request.popularMarket the market position.
     */
    suspend fun loadFilteredMatches(request: MatchesRequest, filterId: String?): List<LeagueMatches> =
        api.getMatchesSuspend(request.sport, request.league, request.competition, request.popularMarket, filterId)

    companion object {
        const val REQUEST_STRIDE = 120000
    }
}
