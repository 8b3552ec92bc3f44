/*
 * Resolves a requested stream into either a prepared ExoPlayer or a YouTube/Twitch embed URL, and
 * publishes the result through LiveData. switchStream is the entry point. Live channel ids are
 * fetched through LiveService, checked for login, reported errors and online state, and then sent
 * one of three ways: to a provider-specific API (processStream and its helpers), to streamUrl as
 * an embed URL, or to resolvePlayer. E-sport ids go through EsportRepository's callback instead.
 * Every path writes into the shared playerStore (current id, provider type, embed id, player) and
 * reports its outcome on playerState, which getPlayerLiveData filters per caller and also uses to
 * fire analytics. releaseStream and clearReadyToPlay coordinate teardown, and changing streamSize
 * republishes the Twitch URL.
 */
package cz.pelvalin.fortuna.repository

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cz.pelvalin.fortuna.model.live.stream.LiveStreamProtocol
import cz.pelvalin.fortuna.model.live.stream.LiveStreamType
import cz.pelvalin.fortuna.model.live.stream.response.MobengaErrorType
import cz.pelvalin.fortuna.services.rest.api.StreamApi
import cz.pelvalin.fortuna.services.rest.service.LiveService
import cz.pelvalin.fortuna.utils.analytics.Analytics
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import melnotro.call.ResponseCallback
import app.config.AppConfiguration
import melnotro.api.EsportRepository
import esport.to.ESportStreamResponse
import melnotro.event.ImgResponse
import melnotro.livebox.LiveboxResponse
import melnotro.livedata.setValueSafely
import app.livestream.BetbazarStream
import app.livestream.BetgeniusStream
import app.livestream.BetradarStream
import app.livestream.CtSportStream
import app.livestream.FortunaStream
import app.livestream.LiveStreamBase
import app.livestream.PerformStream as LiveStreamPerform
import app.livestream.SportsmanStream as LiveStreamSportsman
import app.stream.EventRef
import app.stream.HlsStream
import app.stream.LiveStreamResponse
import app.stream.YoutubeStream
import melnotro.result.Outcome
import melnotro.eventstream.EventInfo
import app.util.LivePlayerState
import melnotro.sportsman.SportsmanResponse
import melnotro.network3.StreamClient
import melnotro.response.HlsPathExtractor
import melnotro.response.HlsUrlExtractor
import melnotro.response.LaunchCodeExtractor
import melnotro.response.TokenUrlExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Call
import retrofit2.HttpException

/**
 * Extends KoinComponent so that EsportRepository and LiveService are fetched with get() at the
 * moment a load starts rather than passed through the constructor.
 */
class StreamRepository(
    private val context: Context,
    val userRepository: UserRepository,
    val translations: TranslationsRepository,
    val configuration: AppConfiguration
) : KoinComponent {

    /**
     * Name of the last analytics event sent. trackEvent drops any event with the same name, so a
     * stream_play with success followed by a stream_play with failure sends only the first.
     */
    private var lastEvent: String? = null
    /**
     * Starts true. clearReadyToPlay sets it false, so the next offline releaseStream for the
     * current stream only resets it to true instead of stopping the player.
     */
    private var readyToPlay: Boolean = true
    private var analyticsCategory: String? = null
    /**
     * Sent with every analytics event. When streamSize changes during a Twitch stream, it is also
     * used as the channel in the rebuilt embed URL.
     */
    var channelName: String? = null
    var analyticsLabel: String? = null
    var analyticsSource: String? = null
    /**
     * resolvePlayer hands this to each player it creates. The e-sport path builds its player
     * without it.
     */
    var playerListener: Player.Listener? = null
    /**
     * Read on each access, so analytics carry the nickname current at the moment of the event.
     */
    private val userId get() = userRepository.nickname
    /**
     * Last outcome seen by getPlayerLiveData's mapper. Analytics fire only when a new value is not
     * equal to it.
     */
    private var lastPlayer: Outcome<Player> = Outcome.loading()
    var streamSize = StreamSize(1080, 607) // default Twitch player size
        set(value) {
            field = value
            // the Twitch embed URL carries the size, so it has to be rebuilt
            playerStore.streamType?.let {
                if (it == LiveStreamType.TWITCH) {
                    // The channel comes from channelName, not from playerStore.streamUrl, which
                    // loadStream fills with the stream's event id.
                    publishEmbedUrl(it, channelName)
                }
            }
        }

    /**
     * Embed URL for YouTube and Twitch streams, which play outside ExoPlayer. All other providers
     * report through playerState instead.
     */
    val streamUrl = MutableLiveData<String>()

    /**
     * Identifies the stream a caller asks for. Each subclass writes its single field to the
     * parcel, and its CREATOR reads that field back.
     */
    sealed class StreamId : Parcelable {
        data class LiveStreamId(val channelId: Int) : StreamId() {
            override fun describeContents(): Int = 0

            /**
             * Only channelId is written, which matches the single readInt in createFromParcel.
             */
            override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeInt(channelId)

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<LiveStreamId> {
                    override fun createFromParcel(source: android.os.Parcel) = LiveStreamId(source.readInt())

                    override fun newArray(size: Int) = arrayOfNulls<LiveStreamId>(size)
                }
            }
        }
        data class ESportStreamId(val eSportId: String) : StreamId() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeString(eSportId)

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ESportStreamId> {
                    // A null string read from the parcel becomes an empty id, so the non-null
                    // eSportId type holds.
                    override fun createFromParcel(source: android.os.Parcel) = ESportStreamId(source.readString().orEmpty())

                    override fun newArray(size: Int) = arrayOfNulls<ESportStreamId>(size)
                }
            }
        }
    }

    /**
     * Single current outcome shared by every caller. getPlayerLiveData maps it separately for each
     * requested stream id.
     */
    private val playerState = MutableLiveData<Outcome<Player>>()

    /**
     * Holds the stream id, provider type, embed id and player this repository currently owns. Each
     * load path overwrites it.
     */
    private val playerStore = LivePlayerState()

    /**
     * Reuses the stored player only when the id matches, the type is known and is neither Twitch
     * nor YouTube, and a player exists. In that case refreshStream republishes state without a
     * request. In every other case the stream loads again, so embed providers always reload.
     */
    suspend fun switchStream(streamId: StreamId, isOnline: Boolean) {
        // an already prepared player of the same stream is reused
        if (playerStore.streamId != streamId || playerStore.streamType == null || playerStore.streamType == LiveStreamType.TWITCH || playerStore.streamType == LiveStreamType.YOUTUBE || (playerStore.streamType != LiveStreamType.TWITCH && playerStore.player == null) || (playerStore.streamType != LiveStreamType.YOUTUBE && playerStore.player == null)) {

            // Stored before the load begins, so getPlayerLiveData already passes through outcomes
            // for the new id while they arrive.
            playerStore.streamId = streamId

            // Channel ids go through the login and online checks in loadStream. E-sport ids go
            // straight to EsportRepository.
            if (streamId is StreamId.LiveStreamId) {
                loadStream(streamId.channelId, isOnline)
            } else if (streamId is StreamId.ESportStreamId) {
                loadESportStream(streamId.eSportId)
            }
        } else {
            refreshStream()
        }
    }

    /**
     * Callback-based load for e-sport ids. It first clears playerState to empty, then builds an
     * HLS player from the returned URL. A missing URL, an HTTP error or an exception all end in a
     * plain error outcome.
     */
    private fun loadESportStream(eSportId: String) {
        playerState.setValueSafely(Outcome.empty())
        val service = get<EsportRepository>()

        service.loadStream(eSportId, object : ResponseCallback<ESportStreamResponse>() {

            override fun onData(data: ESportStreamResponse?) {
                val streamUrl = data?.url
                if (streamUrl == null) {
                    playerState.value = Outcome.error()
                    return
                }
                // The type is stored before the player exists, so analytics and switchStream see
                // ESPORT.
                playerStore.streamType = LiveStreamType.ESPORT
                // Frees the previous player before createPlayer makes the replacement.
                playerStore.player?.release()
                val player = playerStore.createPlayer(context)
                val dataSourceFactory =
                    DefaultDataSourceFactory(context, Util.getUserAgent(context, USER_AGENT_NAME))
                // The URL is always treated as HLS, whatever its form.
                val mediaSource: MediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)))
                player?.setMediaSource(mediaSource)
                player?.prepare()

                playerState.setValueSafely(Outcome.success(player))
            }

            override fun onError(code: Int, response: ResponseBody?, message: String) {
                playerState.setValueSafely(Outcome.error())
            }

            override fun onException(call: Call<ESportStreamResponse?>?, t: Throwable) {
                playerState.setValueSafely(Outcome.error())
            }
        })
    }

    /**
     * Fetches the channel's stream description and routes it. Not being logged in, a failed
     * request, reported errors or a missing stream each publish an error. An offline event
     * publishes success with no player. External providers go to processStream, YouTube and Twitch
     * publish an embed URL, and every other provider gets an ExoPlayer from resolvePlayer.
     */
    private suspend fun loadStream(channelId: Int, isOnline: Boolean) {

        // Checked before any request, so a user who is not logged in gets the translated message
        // without a network call.
        if (!userRepository.isLogged()) {
            playerState.setValueSafely(Outcome.error(translations.translate("stream.notlogged")))
            return
        }

        // Replaces any earlier result while the request is in flight.
        playerState.setValueSafely(Outcome.empty())
        val service = get<LiveService>()
        // The nickname is nullable in its type, so an empty string is sent in its place.
        when (val result = service.loadStream(userRepository.nickname ?: "", channelId)) {
            is Outcome.Failure -> {
                val msg = result.message
                playerState.setValueSafely(Outcome.error())
                return
            }
            is Outcome.Content -> {
                // A null body is handled like a failed request.
                val streamResp = result.value ?: return playerState.setValueSafely(Outcome.error())
                if (streamResp.hasErrors) {
                    // Server-reported errors become one translated line per error type.
                    playerState.setValueSafely(Outcome.error(getErrorMessage(streamResp.errorTypes)))
                    return
                }

                val stream = streamResp.stream
                if (stream == null) {
                    playerState.setValueSafely(Outcome.error())
                    return
                }
                // Reached only after the login and error checks pass. Success with a null player
                // is published and no player is built.
                if (!isOnline) {
                    playerState.setValueSafely(Outcome.success(null))
                    return
                }

                // Providers outside the built-in set need an API client built from the stream
                // itself; processStream uses it to fetch the playable address.
                if (isExternalProvider(stream.provider)) {
                    val client = StreamClient(stream)
                    val streamApi = client.streamApi
                    processStream(streamApi, stream)
                } else {

                    // resolveUrl returns a video id for YouTube, an event id for Twitch and a
                    // media URL for the other built-in providers.
                    var streamUrl = resolveUrl(streamResp)
                    // When a Widevine licence URL is present, resolvePlayer builds a DRM DASH
                    // source instead of choosing by protocol.
                    val drmWidevineUrl = stream.drm?.widevine;
                    val protocol = stream.streamType
                    playerStore.streamType = stream.provider

                    val streamType  = stream.provider
                    // Embed providers keep their id in the store so refreshStream can republish
                    // it, then call playerStore.release(). They never reach resolvePlayer.
                    if(streamType == LiveStreamType.YOUTUBE || streamType == LiveStreamType.TWITCH) {
                        playerStore.streamUrl = streamUrl
                        publishEmbedUrl(streamType, streamUrl)
                        playerStore.release()

                    } else if(streamUrl == null) {
                        // Reached when the stream object is not of the class resolveUrl expects
                        // for its provider, or carries no usable link.
                        playerState.setValueSafely(Outcome.error())
                    } else {
                        resolvePlayer(streamUrl, drmWidevineUrl, protocol)
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Each error type's toString is appended to the "stream.unavailable_" prefix to form a
     * translation key, one line per error. For two errors A and B the result is "A\nB\n" with the
     * trailing newline kept. A null list falls back to the generic message; an empty list yields
     * an empty string.
     */
    private fun getErrorMessage(errors: List<MobengaErrorType>?): String {
        if (errors != null) {
            val message = StringBuilder()
            for (error in errors) {
                val translatedError = translations.formatEnumTranslation(
                    "stream.unavailable_",
                    error.toString()
                )
                message.append(translatedError).append("\n")
            }
            return message.toString()
        } else {
            return translations.translate("stream.unavailable")
        }
    }


    /**
     * Picks the field holding the stream's address according to the provider. If the stream object
     * is not the expected class, or the provider is null or unlisted, the result is null.
     */
    private fun resolveUrl(response: LiveStreamResponse): String? {
        var requestUrl: String? = null
        when (response.stream?.provider) {
            LiveStreamType.YOUTUBE -> {
                val youtube: YoutubeStream? = response.stream as? YoutubeStream
                if (youtube != null) {
                    requestUrl = youtube.id
                }
            }
            LiveStreamType.TWITCH -> {
                val twitch: EventRef? = response.stream as? EventRef
                if (twitch != null) {
                    requestUrl = twitch.eventId
                }
            }

            LiveStreamType.BETRADAR, LiveStreamType.BETRADAR_AV -> {
                val betradar = response.stream as? BetradarStream
                if (betradar != null) {
                    requestUrl = betradar.streamUri
                }
            }
            LiveStreamType.FORTUNA -> {
                val fortuna = response.stream as? FortunaStream
                if (fortuna != null) {
                    requestUrl = fortuna.path
                }
            }
            LiveStreamType.BETBAZAR -> {
                val betBazar = response.stream as? BetbazarStream
                if (betBazar != null) {
                    val streamLink = betBazar.streamUris?.find { s ->
                        s.startsWith("http") || s.startsWith("//")
                    }

                    if (streamLink != null) {
                        requestUrl = if (streamLink.startsWith("//")) "http:$streamLink" else streamLink
                    }
                }
            }
            LiveStreamType.CT_SPORT ->  {
                val ctSportStream = response.stream as? CtSportStream
                if(ctSportStream != null) {
                    requestUrl = ctSportStream.streamUri
                }
            }
            LiveStreamType.BETGENIUS ->  {
                val betGeniusStream = response.stream as? BetgeniusStream
                if(betGeniusStream != null) {
                    requestUrl = betGeniusStream.streamUrl
                }
            }
            LiveStreamType.SPORT_RADIO ->  {
                val sportRadioStream = response.stream as? HlsStream
                if(sportRadioStream != null) {
                    requestUrl = sportRadioStream.path
                }
            }
            else -> {
            }
        }
        return requestUrl
    }

    /**
     * Republishes the current state without a request. Embed providers resend their URL, a store
     * with no player reports loading, and otherwise the existing player is sent again as success.
     */
    fun refreshStream() {
        val streamType = playerStore.streamType
        if(streamType == LiveStreamType.YOUTUBE || streamType == LiveStreamType.TWITCH) {
            publishEmbedUrl(streamType, playerStore.streamUrl)
        } else if (playerStore.player == null) {
            playerState.setValueSafely(Outcome.loading())
        } else {
            playerState.setValueSafely(Outcome.success(playerStore.player))
        }
    }

    /**
     * Publishes nothing when the id is null or the provider is neither YouTube nor Twitch.
     */
    private fun publishEmbedUrl(streamType: LiveStreamType?, streamUrl: String?) {
        if(streamUrl != null) {
            when (streamType) {
                LiveStreamType.YOUTUBE -> {
                    // The id replaces the placeholder. If the id arrives as v=abc, the second
                    // replace removes the v= prefix, so the URL contains embed/abc.
                    this.streamUrl.setValueSafely(
                        "https://www.youtube.com/embed/[TO_BE_REPLACED]?autoplay=1\""
                            .replace("[TO_BE_REPLACED]", streamUrl)
                            .replace("embed/v=", "embed/")
                    )
                }
                LiveStreamType.TWITCH -> {
                    streamUrl.let {
                        this.streamUrl.setValueSafely(buildTwitchUrl(it));
                    }
                }
                else -> {   }
            }
        }
    }

    /**
     * With the configured gmTwitch endpoint, channel x at the default size gives the query
     * ?channel=x&width=1080&height=607. Without that endpoint, the public Twitch player URL is
     * used with the channel only.
     */
    fun buildTwitchUrl(streamUrl: String): String {
        return configuration.getEndpointUrl("gmTwitch")?.let {
            val width = streamSize.width;
            val height = streamSize.height;
            "$it?channel=$streamUrl&width=$width&height=$height"
        } ?: "http://player.twitch.tv/?channel=" + streamUrl
    }

    /**
     * True for any non-null provider outside the set that resolveUrl handles; those providers go
     * through processStream. A null provider returns false.
     */
    fun isExternalProvider(source: LiveStreamType?): Boolean {
        return source != null && source != LiveStreamType.FORTUNA && source != LiveStreamType.BETRADAR && source != LiveStreamType.BETRADAR_AV && source != LiveStreamType.TWITCH && source != LiveStreamType.YOUTUBE && source != LiveStreamType.BETBAZAR && source != LiveStreamType.CT_SPORT && source != LiveStreamType.BETGENIUS && source != LiveStreamType.SPORT_RADIO
    }

    // Tracks playback changes and exposes the player only for the requested stream
    fun getPlayerLiveData(streamId: StreamId?): LiveData<Outcome<Player>> = playerState.map { data ->
        if (data != lastPlayer) {
            // lastPlayer is shared by every mapped LiveData. If several observers see the same
            // value, only the first one to map it sends analytics.
            lastPlayer = data
            // Loading sends stream_stop, content sends stream_play with success, and failure sends
            // stream_play without success. Other outcome kinds send nothing.
            if (data is Outcome.Loading<*>) {
                trackEvent("stream_stop")
            } else if (data is Outcome.Content<*>) {
                trackEvent("stream_play", true)
            } else if (data is Outcome.Failure<*>) {
                trackEvent("stream_play", false)
            }
        }
        // An observer asking for another id, or for null, sees loading instead of this
        // repository's player.
        if (streamId != null && playerStore.streamId == streamId) {
            data
        } else {
            Outcome.loading()
        }
    }

    /**
     * Sends the event with the repository's analytics fields and current provider type. Only the
     * event name is compared with lastEvent; the success flag plays no part in that check.
     */
    fun trackEvent(event: String, success: Boolean? = null) {
        if (event != lastEvent) {
            lastEvent = event
            Analytics.trackLiveStreamEvent(
                event,
                analyticsCategory,
                channelName,
                analyticsSource,
                analyticsLabel,
                userId,
                playerStore.streamType,
                success
            )
        }
    }

    /**
     * The provider type is stored first, so analytics carry it even on failure. A null API client,
     * or a provider with no helper below, publishes an error.
     */
    suspend fun processStream(streamApi: StreamApi?, stream: LiveStreamBase) {
        playerStore.streamType = stream.provider
        if (streamApi == null) {
            playerState.setValueSafely(Outcome.error())
            return
        }

        when (stream.provider) {
            LiveStreamType.IMG -> {
                processIMGUrl(streamApi, stream)
            }
            LiveStreamType.SPORTSMAN -> {
                processSportsmanURL(streamApi, stream)
            }
            LiveStreamType.PERFORM -> {
                processPerformURL(streamApi, stream)
            }
            LiveStreamType.LIVEBOX -> {
                processLiveboxUrl(streamApi, stream)
            }
            else -> playerState.setValueSafely(Outcome.error())
        }
    }

    /**
     * Fetches the Sportsman response and turns any thrown error into a failure outcome. On success
     * it extracts a token URL for resolvePlayer. A failure or a missing URL publishes a plain
     * error.
     */
    private suspend fun processSportsmanURL(
        streamApi: StreamApi,
        stream: LiveStreamBase
    ) {
        // The cast sits outside the try, so a stream of another class throws out of this method
        // rather than becoming an error outcome.
        stream as LiveStreamSportsman
        val onException: suspend (Throwable) -> Outcome<SportsmanResponse> = { Outcome.error(it.message) }
        val onError: suspend (Int?, ResponseBody?, String?) -> Outcome<SportsmanResponse> =
            { _, _, message -> Outcome.error(message) }
        val result: Outcome<SportsmanResponse> = try {
            Outcome.success(requestSportsmanUrl(streamApi, stream))
        } catch (e: Throwable) {
            // Network, API and HTTP exceptions become failures carrying their message. Any other
            // throwable is logged under APICALL first.
            when (e) {
                is NoInternetException -> onError(null, null, "No internet connection")
                is ApiException -> onError(e.code, e.response?.errorBody(), e.response?.message())
                is HttpException -> onError(e.code(), e.response()?.errorBody(), e.response()?.message())
                else -> {
                    Log.e("APICALL", e.toString())
                    onException(e)
                }
            }
        }
        when (result) {
            is Outcome.Failure -> {
                val msg = result.message
                playerState.setValueSafely(Outcome.error())
            }
            is Outcome.Content -> {
                val response = result.value
                val url = TokenUrlExtractor().extractTokenUrl(response)
                if(url == null) {
                    playerState.setValueSafely(Outcome.error())
                } else {
                    resolvePlayer(url)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Follows the same flow as processSportsmanURL for PERFORM streams. Here the EventInfo
     * response yields a launch code, which resolvePlayer uses as the media address.
     */
    private suspend fun processPerformURL(
        streamApi: StreamApi,
        stream: LiveStreamBase
    ) {
        stream as LiveStreamPerform
        val onException: suspend (Throwable) -> Outcome<EventInfo> = { Outcome.error(it.message) }
        val onError: suspend (Int?, ResponseBody?, String?) -> Outcome<EventInfo> =
            { _, _, message -> Outcome.error(message) }
        val result: Outcome<EventInfo> = try {
            Outcome.success(requestPerformUrl(streamApi, stream))
        } catch (e: Throwable) {
            when (e) {
                is NoInternetException -> onError(null, null, "No internet connection")
                is ApiException -> onError(e.code, e.response?.errorBody(), e.response?.message())
                is HttpException -> onError(e.code(), e.response()?.errorBody(), e.response()?.message())
                else -> {
                    Log.e("APICALL", e.toString())
                    onException(e)
                }
            }
        }
        when (result) {
            is Outcome.Failure -> {
                val msg = result.message
                playerState.setValueSafely(Outcome.error())
            }
            is Outcome.Content -> {
                val response = result.value
                val url = LaunchCodeExtractor().extractLaunchCode(response)
                if(url == null) {
                    playerState.setValueSafely(Outcome.error())
                } else {
                    resolvePlayer(url)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Follows the same error handling for LIVEBOX streams, without casting the stream.
     * HlsPathExtractor pulls the playable path from the response.
     */
    private suspend fun processLiveboxUrl(
        streamApi: StreamApi,
        stream: LiveStreamBase
    ) {
        val onException: suspend (Throwable) -> Outcome<LiveboxResponse> = { Outcome.error(it.message) }
        val onError: suspend (Int?, ResponseBody?, String?) -> Outcome<LiveboxResponse> =
            { _, _, message -> Outcome.error(message) }
        val result: Outcome<LiveboxResponse> = try {
            Outcome.success(requestLiveboxUrl(streamApi, stream))
        } catch (e: Throwable) {
            when (e) {
                is NoInternetException -> onError(null, null, "No internet connection")
                is ApiException -> onError(e.code, e.response?.errorBody(), e.response?.message())
                is HttpException -> onError(e.code(), e.response()?.errorBody(), e.response()?.message())
                else -> {
                    Log.e("APICALL", e.toString())
                    onException(e)
                }
            }
        }
        when (result) {
            is Outcome.Failure -> {
                val msg = result.message
                playerState.setValueSafely(Outcome.error())
            }
            is Outcome.Content -> {
                val response = result.value
                val url = HlsPathExtractor().extractHls(response)
                if(url == null) {
                    playerState.setValueSafely(Outcome.error())
                } else {
                    resolvePlayer(url)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Follows the same flow for IMG streams. Unlike the other helpers, a response without an HLS
     * URL publishes the translated "stream.unavailable" message instead of a bare error.
     */
    private suspend fun processIMGUrl(
        streamApi: StreamApi,
        stream: LiveStreamBase
    ) {
        val onException: suspend (Throwable) -> Outcome<ImgResponse> = { Outcome.error(it.message) }
        val onError: suspend (Int?, ResponseBody?, String?) -> Outcome<ImgResponse> =
            { _, _, message -> Outcome.error(message) }
        val result: Outcome<ImgResponse> = try {
            Outcome.success(requestImgUrl(streamApi, stream))
        } catch (e: Throwable) {
            when (e) {
                is NoInternetException -> onError(null, null, "No internet connection")
                is ApiException -> onError(e.code, e.response?.errorBody(), e.response?.message())
                is HttpException -> onError(e.code(), e.response()?.errorBody(), e.response()?.message())
                else -> {
                    Log.e("APICALL", e.toString())
                    onException(e)
                }
            }
        }
        when (result) {
            is Outcome.Failure -> {
                val msg = result.message
                playerState.setValueSafely(Outcome.error())
            }
            is Outcome.Content -> {
                val response = result.value

                val url = HlsUrlExtractor().extractHlsUrl(response)
                if (url == null) {
                    playerState.setValueSafely(
                        Outcome.error(translations.translate("stream.unavailable"))
                    )
                } else {
                    resolvePlayer(url)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing while no player exists. To reach every player, set playerListener, which
     * resolvePlayer passes to createPlayer.
     */
    fun addListener(lis: Player.Listener) {
        playerStore.player?.addListener(lis)
    }

    fun removeListener(lis: Player.Listener) {
        playerStore.player?.removeListener(lis)
    }

    /**
     * Ignored for any id other than the current one. Normally it stops the player, clears its
     * items, releases the store and publishes loading. After clearReadyToPlay, one offline call
     * only restores readyToPlay and leaves the player running.
     */
    fun releaseStream(streamId: StreamId, isOnline: Boolean) {
        if (streamId != playerStore.streamId) {
            return
        }
        if (readyToPlay || isOnline) {
            playerStore.player?.run { stop(); clearMediaItems() }
            playerStore.release()
            playerState.setValueSafely(Outcome.loading())
        } else {
            readyToPlay = true
        }
    }

    /**
     * Arms a one-time skip of the next offline releaseStream.
     */
    fun clearReadyToPlay() {
        readyToPlay = false
    }

    /**
     * Releases the old player, builds and prepares a new one, and publishes it as success. A
     * Widevine URL selects a DRM DASH source; otherwise protocol decides between DASH and HLS.
     */
    private suspend fun resolvePlayer(
        requestUrl: String,
        drmWidevineUrl: String? = null,
        protocol: LiveStreamProtocol? = null
    ) {
        // ExoPlayer must be used from the thread it is created on, so the whole swap runs on Main
        // even when called from a background coroutine.
        withContext(Dispatchers.Main) {
            playerStore.player?.release()
            val player = playerStore.createPlayer(context, playerListener)

            var mediaSource: MediaSource? = null
            if(drmWidevineUrl != null) {
                mediaSource = createDrmMediaSource(requestUrl, drmWidevineUrl)
            } else {
                mediaSource = createMediaSource(requestUrl, protocol)
            }
            player?.setMediaSource(mediaSource)

            player?.prepare()

            playerState.setValueSafely(Outcome.success(player))
        }
    }

    /**
     * Returns DASH only for the DASH protocol. Null or any other protocol falls back to HLS, read
     * through an HTTP data source with the app user agent.
     */
    private fun createMediaSource(requestUrl: String, protocol: LiveStreamProtocol?) : MediaSource {
        val httpfactory =
            DefaultHttpDataSource.Factory().setUserAgent(
                Util.getUserAgent(
                    context,
                    USER_AGENT_NAME
                )
            )

        val mediaItem: MediaItem = MediaItem.Builder().setUri(Uri.parse(requestUrl)).build()

        return if(protocol == LiveStreamProtocol.DASH) {
            DashMediaSource.Factory(httpfactory).createMediaSource(mediaItem)
        } else {
            HlsMediaSource.Factory(httpfactory).createMediaSource(mediaItem)
        }
    }

    /**
     * Always returns a DASH source with a Widevine DRM configuration. Media is loaded through an
     * OkHttp client whose cookies live in the WebView CookieManager.
     */
    private fun createDrmMediaSource(requestUrl: String, licenceUrl: String): MediaSource {
        val okHttpClient = OkHttpClient.Builder()
            .cookieJar(createCookieJar())
            .build()

        val mediaItem: MediaItem = MediaItem.Builder()
            .setUri(Uri.parse(requestUrl))
            .setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(Uri.parse(licenceUrl))
                    .setMultiSession(true)
                    .build()
            )
            .build()


        val httpfactory =
            OkHttpDataSource.Factory(okHttpClient).setUserAgent(
                Util.getUserAgent(
                    context,
                    USER_AGENT_NAME
                )
            )

        return DashMediaSource.Factory(httpfactory).createMediaSource(mediaItem)
    }

    /**
     * Saves each response cookie in the shared WebView CookieManager under the host-plus-path key.
     * For a request it returns at most one parsed cookie from that same key.
     */
    private fun createCookieJar(): CookieJar {
        return object : CookieJar {
            val cookieManager = CookieManager.getInstance();
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookies.forEach {
                    cookieManager.setCookie(
                        buildCookieKey(url),
                        it.toString()
                    )
                }
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                val cookie = loadCookie(url, cookieManager);
                return if(cookie != null) listOf(cookie) else emptyList()
            }
        }
    }

    /**
     * The key is the host followed by the path, without scheme or query. For host h and path
     * /live/a the key is h/live/a, so different paths get separate entries.
     */
    private fun buildCookieKey(url: HttpUrl) = url.host + url.toUri().path
    /**
     * Parses the stored value as a cookie for the URL. An expired cookie has its entry overwritten
     * with null and is dropped. A value that cannot be parsed gives null.
     */
    private fun loadCookie(url: HttpUrl, cookieManager: CookieManager): Cookie? {
        return cookieManager.getCookie(buildCookieKey(url))?.let { value ->
            val cookie = Cookie.parse(url, value)
            cookie?.let {
                if (it.expiresAt < System.currentTimeMillis()) {
                    cookieManager.setCookie(buildCookieKey(url), null);
                    null;
                } else it;
            }
        }
    }


    /**
     * Width and height placed into the Twitch embed URL by buildTwitchUrl.
     */
    data class StreamSize(val width: Int, val height: Int)
    companion object {

        /**
         * Application name given to Util.getUserAgent for each of the three data-source builders
         * in this class.
         */
        private const val USER_AGENT_NAME = "Fortuna"
    }
}
