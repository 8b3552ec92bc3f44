package cz.pelvalin.fortuna.repository

import android.net.Uri
import androidx.core.net.toUri
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.services.rest.service.ClientService
import cz.pelvalin.fortuna.services.rest.service.GmCmsService
import cz.pelvalin.fortuna.utils.LangUtils
import com.yellowmessenger.ymchat.BotCloseEventListener
import com.yellowmessenger.ymchat.YMChat
import com.yellowmessenger.ymchat.YMConfig
import fortuna.core.chat.model.ChatBannerMode
import fortuna.core.chat.model.ScreenName
import fortuna.core.log.FortunaLogger
import app.chat.ChatAction
import melnotro.chat.ChatController
import app.cms.chat.CmsChatConfigScreen
import app.cms.chat.ConfigurationHolder
import app.cms.chat.GmCmsChatScreenConfig
import app.config.ChatConfiguration
import app.config.FeatureFlagsProvider
import melnotro.dispatch.AvailabilityChecker
import melnotro.logging.Logger.Companion.logDebug
import melnotro.logging.Logger.Companion.logError
import melnotro.outcome.Outcome
import melnotro.userstate.BooleanFlowSupplier
import io.socket.IOAcknowledge
import io.socket.IOCallback
import io.socket.SocketIO
import io.socket.SocketIOException
import java.util.UUID
import javax.net.ssl.SSLContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import org.json.JSONObject

/**
 * Chat repository, contains logic for both the old socket based chat and the new (YM) chat.
 */
class ChatRepositoryImpl(
    private val config: FeatureFlagsProvider,
    private val userRepository: UserRepository,
    private val clientService: ClientService,
    private val gmCmsService: GmCmsService,
    private val persistentData: PersistentData,
    remoteConfig: FeatureFlagsProvider,
    observeIsUserLoggedIn: BooleanFlowSupplier,
    private val appLifecycleObserver: AvailabilityChecker
) : IOCallback, ChatController, BotCloseEventListener {
    companion object {
        private val clientVersion = "3.40.1".take(5).removeSuffix(".")

        /** A system property that points the chat bot at another host (a local stand-in). */
        const val CHAT_HOST_PROPERTY = "fortuna.chatHost"
    }

    private var chatJob: Job? = null

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    internal val socketConnected = MutableStateFlow(false)
    private val loggedInPlayersOnlyMode = MutableStateFlow<Boolean?>(null)
    private val unreadCount = MutableStateFlow(0)
    private var ymBotActive = MutableStateFlow(false)
    private var socket: SocketIO? = null
    private lateinit var configuration: ChatConfiguration
    private var oldChatInitialized = false
    private var sessionToken: String? = null
    private var oldChatStarted = false
    private lateinit var ymChat: YMChat

    private val isUserLoggedIn = observeIsUserLoggedIn()
    private val chatConfigFlow = MutableSharedFlow<GmCmsChatScreenConfig>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val screenName = MutableStateFlow<ScreenName?>(null)
    private val chatOpen = MutableStateFlow<Boolean>(false)
    private val newChatEnabled = remoteConfig.getData().value.isNewChatEnabled
    private val chatEvents = MutableSharedFlow<ChatAction>()
    private val chatEventStream = chatEvents.asSharedFlow()
    private val enabledModes = combine(
        screenName,
        chatBannerEnabledFlow(),
        chatConfigFlow.filterNotNull()
    ) { name, state, chatConfig ->
        if ((!isNewChatEnabled() && !state.enabled) || name == null) {
            emptyList()
        } else {
            getEnabledModes(chatConfig, name)
        }
    }
    private val chatBannerMode = combine(
        enabledModes,
        getUnreadCountFlow().map { it > 0 },
        isUserLoggedIn
    ) { modes, hasUnreadMessages, isLoggedIn ->
        val mode = when {
            hasUnreadMessages && isLoggedIn -> ChatBannerMode.OUTBOUND
            hasUnreadMessages -> ChatBannerMode.OUTBOUND_NOT_LOGGED
            isLoggedIn -> ChatBannerMode.INBOUND
            else -> ChatBannerMode.INBOUND_NOT_LOGGED
        }
        mode.takeIf { it in modes }
    }.distinctUntilChanged().flowOn(Dispatchers.Default)

    init {
        scope.launch {
            gmCmsService.getChatConfiguration()?.let { chatConfigFlow.emit(it) }
        }

        if (isNewChatEnabled()) {
            initYmChatBot()
        } else {
            scope.launch {
                ConfigurationHolder.config.distinctUntilChanged().collectLatest {
                    configuration = it?.chat ?: return@collectLatest
                    initOldChatBot()
                }
            }
        }
    }

    /**
     * configures YmChat for the logged in user and marks the bot as active
     */
    internal fun initYmChat() {
        val ymChat = YMChat.getInstance().apply {
            config =
                createYmConfig(
                    userRepository.nickname
                        .orEmpty(),
                    !persistentData.isYmWelcomeMessage()
                )
            onBotClose(this@ChatRepositoryImpl)
        }
        this.ymChat = ymChat
        ymBotActive.value = true
    }

    /**
     * this resets number of unread messages
     */
    fun resetUnreadCount() {
        unreadCount.value = 0
        FortunaLogger.logDebug("YmChat, we setting  message count to  ${unreadCount.value}")
    }

    /**
     * creates config for YM client, that has baseUrl, botId, payload (additional json data for the bot) etc.
     */
    private fun createYmConfig(
        ymAuthenticationToken: String?,
        showWelcomeMessage: Boolean
    ): YMConfig {
        return YMConfig(persistentData.getYmChatId()).apply {
            customBaseUrl = System.getProperty(CHAT_HOST_PROPERTY) ?: "https://r5.cloud.yellow.ai"
            version = 2
            statusBarColor = R.color.colorAccent
            payload =
                hashMapOf(
                    "clientPlatform" to "download",
                    "clientType" to "sportsbook",
                    "context" to if (userRepository.isLogged()) "after_login" else "anonymous",
                    "tempToken" to sessionToken.orEmpty(),
                    "botInitialized" to "after_chat_icon_click",
                    "showWelcomeMessage" to showWelcomeMessage.toString()
                )

            this.ymAuthenticationToken = ymAuthenticationToken
        }
    }

    /**
     * fetch and set token for yellowtool bot
     */
    private suspend fun fetchYmChatAuthToken() {
        val response = clientService.getChatTokenResponse()
        sessionToken = response.getUrl("1")?.substringAfter("sessionToken=")
    }

    /**
     * connects the socket for the old chat, unless it is already connected
     */
    internal fun connectSocket() {
        if (socket?.isConnected != true) {
            socket = SocketIO(
                configuration.socketUrl,
                this
            )
        }
    }

    /**
     * remove socket for old chat
     */
    internal fun disconnectSocket() {
        socket?.disconnect()
        socket = null
    }

    /**
     * checks if current screen has to show chatBanner
     */
    private fun List<CmsChatConfigScreen>?.isScreenEnabled(screen: ScreenName): Boolean =
        this
            ?.filter { it.enabled == true }
            ?.map { it.screenName }
            ?.contains(screen.getScreenLabel()) ?: false

    /**
     * chat status for showing banner, used for old chat
     */
    enum class ChatBannerState {
        CONFIGURATION_MISSING,
        DISABLED,
        ENABLED_SIGNED_IN,
        ENABLED_SIGNED_OUT;

        val enabled: Boolean
            get() = this in listOf(ENABLED_SIGNED_OUT, ENABLED_SIGNED_IN)
    }

    /**
     * resets unread messages, prepares YmChat for the current login state and marks the chat as open
     */
    override fun onChatOpened() {
        resetUnreadCount()
        startYmChatIfNeeded()
        chatOpen.value = true
    }

    /**
     * socket disconnected for old chat
     */
    override fun onDisconnect() {
        FortunaLogger.logDebug("Socket disconnected")
        socket = null
        socketConnected.value = false
    }

    /**
     * returns screen label that is used for fetching correct screen for yellowtool
     */
    private fun ScreenName.getScreenLabel(): String =
        when (this) {
            ScreenName.HOMEPAGE -> "Prematch homepage"
            ScreenName.SPORT -> "Prematch sections and articles"
            ScreenName.LEAGUES -> "Prematch sections and articles"
            ScreenName.FILTER_SPORTS -> "Prematch sections and articles"
            ScreenName.FILTER_LEAGUES -> "Prematch sections and articles"
            ScreenName.FILTER_ANALYSES -> "undefined"
            ScreenName.SEARCH -> "undefined"
            ScreenName.COMPETITION_DETAIL -> "Prematch sections and articles"
            ScreenName.MATCH_DETAIL -> "Prematch sections and articles"
            ScreenName.LIVE_OVERVIEW -> "Live section"
            ScreenName.STREAMS_OVERVIEW -> "Live section"
            ScreenName.LIVE_DETAIL -> "Live section"
            ScreenName.ACCOUNT_OVERVIEW -> "MyAccount - Dashboard"
            ScreenName.TICKETS -> "undefined"
            ScreenName.TICKET_HISTORY -> "undefined"
            ScreenName.ANALYSES -> "undefined"
            ScreenName.WEB_VIEW -> "undefined"
            ScreenName.MAIN_FORUM -> "Prematch - Comunity"
            ScreenName.TICKET_DETAIL_MULTIPLE -> "undefined"
            ScreenName.LOGIN -> "Login page"
            ScreenName.MARATHON_DETAIL -> "undefined"
            ScreenName.MAP -> "Prematch - Retail shops"
            ScreenName.TICKET_CHECK -> "undefined"
            ScreenName.ACKNOWLEDGEMENT -> "undefined"
            ScreenName.BARCODE -> "undefined"
            ScreenName.FAVOURITE -> "undefined"
            ScreenName.ABOUT -> "undefined"
            ScreenName.DEPOSIT -> "MyAccount - Deposits"
            ScreenName.CONTACT_US -> "undefined"
            ScreenName.CONTACT_FORM -> "undefined"
            ScreenName.TICKET_ARENA -> "undefined"
            ScreenName.TICKET_PICKER -> "undefined"
            ScreenName.RESPONSIBLE_GAMING -> "undefined"
            ScreenName.ESPORTS -> "undefined"
            ScreenName.NOTIFICTIONS -> "undefined"
            ScreenName.COMBINED_JALVEDOR -> "undefined"
            ScreenName.MISSING_TRANSLATIONS -> "undefined"
            ScreenName.MENU -> "undefined"
        }

    override fun getPlayerStatusFlow(): Flow<Outcome> {
        return userRepository.getUserEventsFlow()
            .map {
                it.mapUserEvent()
            }
    }

    private fun buildWidgetConfigJson(): JSONObject =
        JSONObject()
            .put("ID", 72055)
            .put("responses", arrayOf(72056, 72057))
            .put("description", "Chat: Get Widget Config")
            .put("casinoName", configuration.name)

    private fun buildSessionJson(): JSONObject =
        JSONObject()
            .put("ID", 72001)
            .put("correlationId", UUID.randomUUID().toString())
            .put("deviceId", persistentData.createDeviceId())
            .put("casinoName", configuration.name)
            .put("clientSkin", configuration.name)
            .put("languageCode", LangUtils.getLanguageCode().uppercase())
            .put("clientVersion", clientVersion)
            .put("clientType", "sportsbook")
            .put("clientPlatform", "download")

    internal fun buildTokenLoginJson(token: String, musi: String) =
        JSONObject()
            .put("ID", 33036)
            .put("userName", token)
            .put("sessionToken", musi)
            .put("realMode", "1")
            .put("responses", arrayOf(31002, 31009))
            .put("description", "Login with existing Session token")
            .put("casinoName", configuration.name)
            .put("clientSkin", configuration.name)
            .put("languageCode", LangUtils.getLanguageCode().uppercase())
            .put("clientVersion", clientVersion)
            .put("clientType", "sportsbook")
            .put("clientPlatform", "download")

    override fun onMessage(
        data: String?,
        ack: IOAcknowledge?
    ) {
        data ?: return
        try {
            onMessage(JSONObject(data), ack)
        } catch (e: JSONException) {
            FortunaLogger.logDebug("Unhandled socket text message '$data'")
        }
    }

    /**
     * old calculation of showing the banner for old chat
     */
    private fun getEnabledModes(
        chatConfig: GmCmsChatScreenConfig,
        name: ScreenName
    ): List<ChatBannerMode> =
        listOf(
            ChatBannerMode.OUTBOUND.takeIf { chatConfig.outbound.isScreenEnabled(name) },
            ChatBannerMode.OUTBOUND_NOT_LOGGED.takeIf {
                chatConfig.outboundNotLogged.isScreenEnabled(
                    name
                )
            },
            ChatBannerMode.INBOUND.takeIf { chatConfig.inbound.isScreenEnabled(name) },
            ChatBannerMode.INBOUND_NOT_LOGGED.takeIf {
                chatConfig.inboundNotLogged.isScreenEnabled(
                    name
                )
            }
        ).filterNotNull()

    override fun showChat() {
        FortunaLogger.logDebug(
            "Launching YmChat features... with botId ${this.ymChat.config.botId} auth *** context ${this.ymChat.config.payload["context"]} show welcome messages ${this.ymChat.config.payload["showWelcomeMessage"]}"
        )
        scope.launch {
            chatEvents.emit(ChatAction.OpenYmChat(ymChat))
        }
    }

    /**
     * returns chat URL links with additional params, is used for old chat
     */
    fun getChatUrlFlow(): Flow<Uri> {
        return flow {
            val chatUrl = if (userRepository.isLogged()) {
                runCatching { clientService.getChatUrlResponse().getUrl("1") }
                    .getOrNull()
            } else {
                configuration.chatUrl
            }

            val uri = chatUrl
                ?.toHttpUrlOrNull()
                ?.newBuilder()
                ?.addQueryParameter("deviceId", persistentData.createDeviceId())
                ?.addQueryParameter("casinoName", configuration.name)
                ?.addQueryParameter("clientType", "sportsbook")
                ?.addQueryParameter("clientPlatform", "download")
                ?.addQueryParameter("clientVersion", clientVersion)
                ?.build()
                .toString()
                .let {
                    val languageUtils = LangUtils.Companion
                    it.replace("[languageKey]", languageUtils.getLocaleTag())
                        .replace("[shortLanguageKey]", languageUtils.getLanguageCode())
                }.toUri()

            emit(uri)
        }
    }

    override fun openOldChat() {
        scope.launch {
            chatEvents.emit(ChatAction.OpenOldChat(getChatUrlFlow().flowOn(Dispatchers.Default).first()))
        }
    }

    override fun observeEvents(): SharedFlow<ChatAction> {
        return chatEventStream
    }

    fun getUnreadCountFlow(): Flow<Int> {
        return unreadCount
    }

    override fun isChatVisible(): Boolean {
        return persistentData.isNotificationUpdateEnabled
    }

    override fun setScreen(screenName: ScreenName?) {
        this.screenName.value = screenName
    }

    override fun isNewChatEnabled(): Boolean = newChatEnabled

    override fun observeBannerMode(): Flow<ChatBannerMode?> {
        return chatBannerMode
    }

    /**
     * state of the old chat banner, derived from the widget configuration and the login state
     */
    private fun chatBannerEnabledFlow(): Flow<ChatBannerState> =
        combine(loggedInPlayersOnlyMode, isUserLoggedIn) { loggedInPlayersOnly, isLoggedIn ->
            when {
                loggedInPlayersOnly == null -> ChatBannerState.CONFIGURATION_MISSING
                isLoggedIn -> ChatBannerState.ENABLED_SIGNED_IN
                loggedInPlayersOnly -> ChatBannerState.DISABLED
                else -> ChatBannerState.ENABLED_SIGNED_OUT
            }
        }

    /**
     * preparing new chat bot, fetching config for current login state
     */
    private fun initYmChatBot() {
        scope.launch {
            fetchYmChatAuthToken()
            if (userRepository.isLogged()) {
                initYmChat()
            } else {
                YMChat.getInstance().apply {
                    config = createYmConfig(
                        persistentData.getSessionId(),
                        true
                    )
                    onBotClose(this@ChatRepositoryImpl)
                }.also {
                    ymChat = it
                }
            }

            scope.launch {
                getLoggedInFlow().drop(1).collect { isLoggedIn ->
                    if (isLoggedIn) initYmChat() else resetYmChat()
                }
            }

            scope.launch {
                ymBotActive.collect { active ->
                    chatJob?.cancel()
                    if (active) {
                        chatJob = scope.launch {
                            unreadCount.value = fetchUnreadCount(ymChat)
                        }
                    }
                }
            }
        }
    }

    /**
     * old callbacks for showing chat banner, registering callbacks for old chat
     */
    /** Keeps the configuration's chat section (ChatConfigCollector's step before initOldChatBot). */
    internal fun applyConfig(config: ChatConfiguration) {
        configuration = config
    }

    internal fun initOldChatBot() {
        if (oldChatInitialized) return

        FortunaLogger.logDebug("Launching Chat features ...")
        oldChatInitialized = true

        SocketIO.setDefaultSSLSocketFactory(SSLContext.getDefault())
        scope.launch {
            combine(
                appLifecycleObserver.isAvailable(),
                config.getData()
            ) { isAvailable, _ -> isAvailable }
                .distinctUntilChanged()
                .collect { isAvailable ->
                    if (isAvailable) connectSocket() else disconnectSocket()
                }
        }
        scope.launch {
            getLoggedInFlow().collect { syncSocketSession(it) }
        }
        scope.launch {
            combine(
                chatBannerEnabledFlow(),
                socketConnected
            ) { state, connected -> state.takeIf { connected } }
                .distinctUntilChanged()
                .collect { state ->
                    if (state != null) syncSocketSession(state == ChatBannerState.ENABLED_SIGNED_IN)
                }
        }
    }

    /**
     * flow of the user's login state
     */
    fun getLoggedInFlow(): Flow<Boolean> {
        return isUserLoggedIn
    }

    override fun onMessage(
        data: JSONObject,
        ack: IOAcknowledge?
    ) {
        FortunaLogger.logDebug("Socket JSON message '$data'")
        when (data.getInt("ID")) {
            72038 -> {
                unreadCount.value = data.optInt("count")
            }
            72056 -> {
                loggedInPlayersOnlyMode.value = data
                    .optJSONObject("data")
                    ?.optJSONObject("configs")
                    ?.optBoolean("LOGGED_IN_PLAYERS_ONLY_MODE")
            }
        }
    }

    override fun on(
        event: String?,
        ack: IOAcknowledge?,
        vararg args: Any
    ) {
        FortunaLogger.logDebug("Socket event '$event, ${args.contentToString()}'")
    }

    override fun onConnect() {
        FortunaLogger.logDebug("Socket connected")
        socket?.send(buildWidgetConfigJson())
        socketConnected.value = true
    }

    /**
     * syncing sockets for old chat
     */
    internal suspend fun syncSocketSession(loggedInPlayersOnly: Boolean) {
        val socket = socket ?: return
        socket.send(buildSessionJson())
        val nickname = userRepository.nickname

        if (loggedInPlayersOnly && nickname != null) {
            getChatUrlFlow().collect { uri ->
                uri.getQueryParameter("sessionToken")?.let {
                    socket.send(buildTokenLoginJson(nickname, it))
                }
            }
        }
    }

    override fun onError(p0: SocketIOException) {
        FortunaLogger.logError(p0, "Socket error")
        socket = null
        socketConnected.value = false
    }

    internal fun resetYmChat() {
        ymBotActive.value = false
        persistentData.setYmWelcomeMessage(false)
        oldChatStarted = false
        persistentData.regenerateSessionId()
        YMChat.getInstance().apply {
            config = createYmConfig(
                persistentData.getSessionId(),
                !oldChatStarted
            )
            onBotClose(this@ChatRepositoryImpl)
        }.also {
            this.ymChat = it
        }
    }

    override fun onClosed() {
        FortunaLogger.logDebug("YmChat, bot closed.")
        resetUnreadCount()
        chatOpen.value = false
    }

    private suspend fun fetchUnreadCount(ymChat: YMChat): Int =
        suspendCoroutine { cont ->
            ymChat.getUnreadMessagesCount(ymChat.config) { count ->
                cont.resume(parseDigits(count))
            }
        }

    internal fun parseDigits(input: String) =
        input.filter { it.isDigit() }.toIntOrNull() ?: 0

    private fun startYmChatIfNeeded() {
        if (userRepository.isLogged()) {
            if (!persistentData.isYmWelcomeMessage()) {
                persistentData.setYmWelcomeMessage(true)
                YMChat.getInstance().apply {
                    config = createYmConfig(
                        userRepository.nickname
                            .orEmpty(),
                        !persistentData.isYmWelcomeMessage()
                    )
                    onBotClose(this@ChatRepositoryImpl)
                }.also {
                    this.ymChat = it
                }
            }
        } else {
            if (!oldChatStarted) {
                oldChatStarted = true
                YMChat.getInstance().apply {
                    config = createYmConfig(
                        persistentData.getSessionId(),
                        !oldChatStarted
                    )
                    onBotClose(this@ChatRepositoryImpl)
                }.also {
                    this.ymChat = it
                    ymBotActive.value = true
                }
            }
        }
    }
}
