/*
 * Loads a live match scoreboard over REST, then streams websocket updates for it into one shared
 * flow that replays its latest value. A createScoreboardData call emits an empty outcome, fetches
 * the match, stores its id in currentMatchId and emits the result. subscribeWebsockets then
 * listens on the match topic, and its callback forwards only matches whose id equals
 * currentMatchId, so updates pass only after a successful fetch. unsubscribeWebsockets drops the
 * subscription by the id that subscribeWebsockets stored.
 */
package cz.pelvalin.fortuna.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.services.rest.service.LiveService
import fortuna.core.log.FortunaLogger
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import app.serialization.DateTimeAdapter
import app.config.AppConfiguration
import app.util.DeviceInfo
import melnotro.json.JsonCallback
import app.sport.live.LiveMatchDeserializer
import app.navargs.LiveMatchArgType
import melnotro.result.Outcome
import melnotro.stomp.StompConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.joda.time.DateTime
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

class ScoreboardRepository(
    config: AppConfiguration,
    private val liveService: LiveService
) : CoroutineScope {
    // Builds a new supervisor job on every access
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Default
    /**
     * Built on the first getGson call and then reused by every websocket callback.
     */
    private val gsonLazy by lazy { buildGson() }

    /**
     * The subscription id is this prefix plus the device id.
     */
    private val subscriptionPrefix = config.getSubscription("scoreboard") + "-"
    /**
     * The topic is this prefix plus the match id, so match 42 yields the prefix followed by 42.
     */
    private val topicPrefix = config.getTopicPath("scoreboard2") + "."
    /**
     * Stays null until subscribeWebsockets runs with a websocket URL, and until then
     * unsubscribeWebsockets does nothing.
     */
    private var subscriptionId: String? = null

    private val websocketUrl = config.getEndpointUrl("ws")
    // Keeps only the latest state for new collectors
    private val dataChannel: MutableSharedFlow<Outcome<LiveMatch>> =
        MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val dataFlow: SharedFlow<Outcome<LiveMatch>> = dataChannel
    /**
     * Set only when a fetch returns content, and read by the websocket callback to filter
     * messages.
     */
    private var currentMatchId: Int? = null

    fun unsubscribeWebsockets() {
        val id = subscriptionId
        if (id == null || websocketUrl == null) return
        StompConnection.getConnection(websocketUrl)?.unsubscribe(id)
    }

    private suspend fun createScoreboardData(
        matchId: Int?,
        channelId: Int?,
    ): Flow<Outcome<LiveMatch>> {
        // Because the flow replays one value, this replaces the previous match's data before the
        // fetch finishes.
        dataChannel.emit(Outcome.empty())

        withContext(Dispatchers.Default) {
            val content = fetchScoreboard(matchId, channelId)

            // Any outcome that is neither Failure nor Content emits nothing and leaves the empty
            // state in place.
            if (content is Outcome.Failure) {
                dataChannel.emit(Outcome.failure("live.detail.failed"))
            }

            if (content is Outcome.Content) {
                currentMatchId = content.value.id
                dataChannel.emit(Outcome.success(content.value))
            }
        }

        return dataFlow
    }

    // Loads by match id when given, otherwise by channel id
    private suspend fun fetchScoreboard(matchId: Int?, channelId: Int?): Outcome<LiveMatch> = try {
        Outcome.success(
            when {
                matchId != null -> liveService.loadScoreboard(matchId)
                else -> liveService.loadScoreboardByChannelId(channelId ?: 0)
            }
        )
    } catch (error: CancellationException) {
        // Rethrown so that cancelling the caller is not turned into an error outcome.
        throw error
    } catch (error: Throwable) {
        handleError(error)
    }

    /**
     * A missing connection gives a fixed message, API and HTTP exceptions carry the response
     * message and status code, and anything else is logged and becomes a plain failure.
     */
    private fun handleError(error: Throwable): Outcome<LiveMatch> = when (error) {
        is NoInternetException -> Outcome.error("No internet connection", null)
        is ApiException -> Outcome.error(error.response?.message(), error.code)
        is HttpException -> Outcome.error(error.response()?.message(), error.code())
        else -> {
            Log.e("APICALL", error.toString())
            Outcome.failure()
        }
    }

    private fun buildGson(): Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
        .registerTypeAdapter(LiveMatch::class.java, LiveMatchDeserializer())
        .create()

    fun subscribeWebsockets(matchId: Int?) {
        val jsonCallback = object :
            JsonCallback<LiveMatchArgType>(getGson(), LiveMatchArgType::class.java) {
            override fun onParsed(message: LiveMatchArgType?) {
                val data = message?.data ?: return
                // Only updates for the match currently shown are passed on
                if (data.id == currentMatchId) {
                    // onParsed does not suspend, so the emit runs in a new coroutine, and each
                    // access to coroutineContext gives it a fresh SupervisorJob.
                    launch {
                        dataChannel.emit(Outcome.success(data))
                    }
                } else {
                    FortunaLogger.log("Skipping ${data.id}, cause currentMatchId == $currentMatchId")
                }
            }
        }
        if (websocketUrl != null) {
            // Stored so that unsubscribeWebsockets can later target the same subscription.
            subscriptionId = subscriptionPrefix + DeviceInfo.generateDeviceId()
            StompConnection.getConnection(websocketUrl)
                ?.subscribe(subscriptionId ?: "", "$topicPrefix$matchId", jsonCallback)
        }
    }

    fun getGson(): Gson = gsonLazy

    suspend fun createScoreboardDataByMatchId(matchId: Int) = createScoreboardData(matchId, null)

    suspend fun createScoreboardDataByChannelId(channelId: Int) = createScoreboardData(null, channelId)
}
