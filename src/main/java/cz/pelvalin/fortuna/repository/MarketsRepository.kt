/*
 * Loads one prematch match by the id given at construction, then its statistics and analysis when
 * the match allows them, and publishes each result to LiveData and the combined header to a state
 * flow. refreshMatchDetail drives the whole path on the IO dispatcher. It loads the match first,
 * then the statistics, which requestStatistics fetches from a sport-specific endpoint through
 * apiCall, and then the analysis. Readers get the match result through observeMatchDetail and the
 * header through headerFlow.
 */
package cz.pelvalin.fortuna.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.services.rest.service.PrematchService
import melnotro.api.TrefikStatsService
import app.contracts.MatchDetailSource
import melnotro.matchpreview.Analysis
import melnotro.result.Outcome
import melnotro.statistics.MatchPreview
import app.util.SportResourceResolver
import app.util.TableRowHelper
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import fortuna.core.odds.data.MatchDetailModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.io.IOException

class MarketsRepository(
    private val matchId: String
): KoinComponent, MatchDetailSource {

    /**
     * Star-typed because each sport's endpoint returns a different preview type; requestStatistics
     * sets it with postValue, so it can be set from the IO thread.
     */
    val statsData: MutableLiveData<Outcome<*>> = MutableLiveData()

    val matchData: MutableLiveData<Outcome<MatchDetailModel>> = MutableLiveData()

    val analysisData: MutableLiveData<Outcome<Analysis>> = MutableLiveData()

    /**
     * Only refreshMatchDetail emits here: null after a failed match load, otherwise the model
     * paired with its preview, or with null when there are no statistics.
     */
    val headerFlow = MutableStateFlow<Pair<MatchDetailModel, MatchPreview<*>?>?>(null).apply {
        // onStart returns a new flow here; that flow is not kept
        onStart { refreshMatchDetail() }
    }

    private val prematchService: PrematchService by inject()
    private val matchService: TrefikStatsService by inject()

    @Suppress("UNCHECKED_CAST")
    private suspend fun requestStatistics(matchId: Int, sportId: String?): Outcome<MatchPreview<*>> {

        // An unknown sport id gives an error outcome without any request; NONE gives a loading
        // outcome instead.
        val outcome = when (SportResourceResolver.toStatsType(sportId) ?: return Outcome.error()) {
            StatsType.FOOTBALL -> apiCall { matchService.getFootballMatch(matchId, false) }
                .also { if (it is Outcome.Content) TableRowHelper.markFocusedRows(it.data.tables, it.data.preview) }
            StatsType.FUTSAL -> apiCall { matchService.getFutsalMatch(matchId, false) }
                .also { if (it is Outcome.Content) TableRowHelper.markFocusedRows(it.data.tables, it.data.preview) }
            StatsType.BASKETBALL -> apiCall { matchService.getBasketballMatch(matchId, false) }
                .also { if (it is Outcome.Content) TableRowHelper.markFocusedRows(it.data.tables, it.data.preview) }
            // Tennis is the only sport whose result does not go through markFocusedRows.
            StatsType.TENNIS -> apiCall { matchService.getTennisMatch(matchId, false) }
            StatsType.HOCKEY -> apiCall { matchService.getHockeyMatch(matchId, false) }
                .also { if (it is Outcome.Content) TableRowHelper.markFocusedRows(it.data.tables, it.data.preview) }
            StatsType.HANDBALL -> apiCall { matchService.getHandballMatch(matchId, false) }
                .also { if (it is Outcome.Content) TableRowHelper.markFocusedRows(it.data.tables, it.data.preview) }
            StatsType.VOLLEYBALL -> apiCall { matchService.getVolleyballMatch(matchId, false) }
                .also { if (it is Outcome.Content) TableRowHelper.markFocusedRows(it.data.tables, it.data.preview) }
            StatsType.BASEBALL -> apiCall { matchService.getBaseballMatch(matchId, false) }
                .also { if (it is Outcome.Content) TableRowHelper.markFocusedRows(it.data.tables, it.data.preview) }
            StatsType.FLOORBALL -> apiCall { matchService.getFloorballMatch(matchId, false) }
                .also { if (it is Outcome.Content) TableRowHelper.markFocusedRows(it.data.tables, it.data.preview) }
            StatsType.NONE -> Outcome.loading()
        }
        statsData.postValue(outcome)
        // The when expression's type is Outcome<*>, so this unchecked cast only restores the type
        // for callers and is not checked at runtime.
        return outcome as Outcome<MatchPreview<*>>
    }

    /**
     * Runs the request synchronously. It succeeds only with a successful status and a non-null
     * body, and otherwise carries the response message. An IOException gives an error without a
     * message; any other exception propagates out of refreshMatchDetail.
     */
    private fun loadMatch(id: String): Outcome<MatchDetailModel> =
        try {
            val response = prematchService.getMatch(id)
            val body = response.body()
            if (response.isSuccessful && body != null) Outcome.success(body)
            else Outcome.error(response.message())
        } catch (e: IOException) {
            Outcome.error()
        }

    /**
     * Follows the same success and failure rules as loadMatch, for the analysis endpoint.
     */
    private fun loadAnalysis(id: String): Outcome<Analysis> =
        try {
            val response = prematchService.getAnalysis(id)
            val body = response.body()
            if (response.isSuccessful && body != null) Outcome.success(body)
            else Outcome.error(response.message())
        } catch (e: IOException) {
            Outcome.error()
        }

    /**
     * Wraps a suspend call so that failures become error outcomes and are not thrown to the
     * caller.
     */
    private suspend fun <T> apiCall(call: suspend () -> T): Outcome<T> {
        return try {
            Outcome.success(call())
        } catch (e: NoInternetException) {
            Outcome.error("No internet connection")
        } catch (e: ApiException) {
            Outcome.error(e.response?.message())
        } catch (e: HttpException) {
            Outcome.error(e.response()?.message())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("APICALL", "$e")
            Outcome.error(e.message)
        }
    }

    override suspend fun refreshMatchDetail() {
        withContext(Dispatchers.IO) {
            val matchOutcome = loadMatch(matchId)
            val model = matchOutcome.data ?: run {
                // A failed match load clears the header and posts the error to matchData.
                matchData.postValue(matchOutcome)
                headerFlow.emit(null)
                return@withContext
            }
            // before the statistics: its ikonaApp picks their board (a match opened by a link has no other)
            matchData.postValue(matchOutcome)

            val statsOutcome = when {
                // Drops the first three characters of the id and parses the rest, so "xyz4512"
                // becomes 4512. A non-numeric remainder skips statistics; an id shorter than three
                // characters throws.
                model.statsAvailable == true -> matchId.substring(3).toIntOrNull()
                    ?.let { requestStatistics(it, model.ikonaApp) }
                else -> null
            }
            // This runs only after statistics finish. When the model has no analysis, analysisData
            // keeps its previous value.
            val analysisOutcome = if (model.analysis) loadAnalysis(matchId) else null

            analysisOutcome?.let { analysisData.postValue(it) }
            // The header still goes out without a preview when statistics were unavailable, the id
            // was not numeric, or the request failed.
            headerFlow.emit(model to statsOutcome?.data)
        }
    }

    /**
     * The flow replays matchData's latest value to each new collector, if one has been set.
     */
    override fun observeMatchDetail(): Flow<Outcome<MatchDetailModel>> =
        matchData.asFlow()
}
