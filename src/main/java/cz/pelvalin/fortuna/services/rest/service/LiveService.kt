/*
 * Wraps LiveApi calls for live sports overviews, matches, scoreboards, analysis and streams as
 * suspend functions. The overview, match, scoreboard and analysis loaders return the API result
 * directly, so their exceptions reach the caller. The coming-stream loader logs any Exception and
 * returns null. The two stream loaders turn any Throwable into an Outcome error through the
 * private failure mapper.
 */
package cz.pelvalin.fortuna.services.rest.service

import android.util.Log
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.services.rest.api.LiveApi
import fortuna.core.log.FortunaLogger
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import fortuna.core.odds.data.LiveEvent
import melnotro.result.ApiHolder
import melnotro.result.Outcome
import app.stream.ComingStreamResponse
import app.stream.LiveStreamResponse
import app.stream2.StreamAuthToken
import app.sport.live.LiveSportData
import retrofit2.HttpException

class LiveService(liveApi: LiveApi) : ApiHolder<LiveApi>(liveApi) {
    suspend fun loadOverview(): List<LiveSportData>? = api.getOverview()

    suspend fun loadWidgetOverview(): List<LiveSportData>? = api.getWidgetOverview()

    suspend fun loadMatch(id: Int): LiveEvent? = api.getMatch(id)

    suspend fun loadScoreboard(id: Int): LiveMatch? = api.getScoreboardAsFlow(id)

    suspend fun loadScoreboardByChannelId(id: Int): LiveMatch? =
        api.getScoreboardByChannelIdAsFlow(id)

    /**
     * A caught Exception is logged and gives null, so the caller sees no error detail.
     */
    suspend fun loadComingStream(): List<ComingStreamResponse>? = try {
        api.getComingStream()
    } catch (e: Exception) {
        FortunaLogger.error(e)
        null
    }

    /**
     * A success may still carry a null body; any Throwable is handed to failure.
     */
    suspend fun loadStream(userName: String, id: Int): Outcome<LiveStreamResponse?> {
        return try {
            Outcome.success(api.getStream(userName, id))
        } catch (e: Throwable) {
            failure(e)
        }
    }

    suspend fun loadUfcStreamDetails(): Outcome<StreamAuthToken?> {
        return try {
            Outcome.success(api.getUfcStreamDetails())
        } catch (e: Throwable) {
            failure(e)
        }
    }

    suspend fun getAnalysis(id: String) = api.getAnalysis(id)

    // Maps a failed API call to an error outcome carrying the HTTP code and message where known.
    private fun <T : Any?> failure(e: Throwable): Outcome<T> {
        // Branches are tried top to bottom; NoInternetException gets a fixed message and no code,
        // and any unmatched type is logged under the APICALL tag and becomes a bare error.
        return when (e) {
            is NoInternetException -> Outcome.error("No internet connection", null)
            is ApiException -> Outcome.error(e.response?.message(), e.code)
            is HttpException -> Outcome.error(e.response()?.message(), e.code())
            else -> {
                Log.e("APICALL", e.toString())
                Outcome.error()
            }
        }
    }
}
