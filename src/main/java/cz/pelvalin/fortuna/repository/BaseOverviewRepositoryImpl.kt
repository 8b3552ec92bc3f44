/*
 * Subscribes to a STOMP channel, turns each incoming JSON message into LiveEvent2 changes, and
 * republishes them through one shared flow. It also builds a FentaLioModel from live sport data.
 * subscribe drops any previous subscription, opens a new connection and registers this object as
 * the listener, using a channel name and key that the subclass supplies. After that, onMessage
 * parses each payload as an array or as a single object, depending on multipleChanges.
 * buildOverview is a separate path: it trims markets, marks favourites and assembles the
 * favourites, streams and per-sport sections.
 */
package cz.pelvalin.fortuna.repository

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import cz.pelvalin.fortuna.model.live.overview.CompetitionOverview
import cz.pelvalin.fortuna.model.live.overview.LiveSportsOverview
import cz.pelvalin.fortuna.model.live.overview.SportOverview
import fortuna.core.localisation.domain.StringKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import melnotro.dispatch.DispatcherProvider
import melnotro.smartodds.SmartOddsChecker
import melnotro.stomp.StompConnection
import melnotro.stomp.StompMessageListener
import melnotro.liveevent.LiveEvent2
import melnotro.localisation.LocalisationService
import melnotro.favorites.LoadFavoriteMatchUseCase
import app.config.AppConfiguration
import app.home.ExtendedStateSource
import app.home.FooterLinkResolver
import app.home.OverviewRepository
import app.live.overview.ItemFilter
import app.live.overview.FentaLioModel
import app.serialization.DateTimeAdapter
import app.sport.live.LiveContentDeserializer
import app.sport.live.LiveEventTreeItem
import app.sport.live.LiveSportData
import app.util.OrderComparators
import org.joda.time.DateTime
import kotlin.coroutines.CoroutineContext

/**
 * Base for overview repositories that subscribe to live changes and build the live overview.
 *
 * @param appDispatchers for coroutine execution
 */
abstract class BaseOverviewRepositoryImpl(
    protected val appDispatchers: DispatcherProvider,
    protected val userRepository: UserRepository,
    protected val string: LocalisationService,
    protected val configuration: AppConfiguration,
    protected val translationsRepository: TranslationsRepository,
    private val loadFavoriteMatchUseCase: LoadFavoriteMatchUseCase,
    private val isSmartOddsEnabled: SmartOddsChecker,
) : OverviewRepository,
    CoroutineScope,
    StompMessageListener,
    ExtendedStateSource,
    FooterLinkResolver {

    /**
     * The class is its own scope, so the emits launched from message handling run on the default
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.default

    /**
     * A non-null requestId means a subscription is active; subscribeToChannel returns early while
     * it is set.
     */
    private var requestId: String? = null
    private var connection: StompConnection? = null
    /**
     * The flow is created with no replay, so changes emitted before anyone collects are not kept
     * for later collectors.
     */
    private var changes = MutableSharedFlow<LiveEvent2<*>>()
    /**
     * One comparator orders all three sections built by buildOverview; subclasses may replace it.
     */
    protected var comparator: Comparator<LiveEventTreeItem> = OrderComparators.getFavoriteComparator(configuration.liveLocale)

    abstract fun getChannelName(): String?

    abstract fun getSubscriptionKey(): String?

    private val parser by lazy {
        // Built on first use, so Gson is only set up once a message arrives. It uses the custom
        // deserializer for LiveEvent2 and an adapter for DateTime.
        GsonBuilder()
            .registerTypeAdapter(
                LiveEvent2::class.java,
                LiveContentDeserializer()
            )
            .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
            .create()
    }

    /** The overview load a subclass supplies; convert runs it. */
    open suspend fun loadOverview(model: FentaLioModel?): FentaLioModel? = null

    /**
     * Passes straight to loadOverview, which returns null unless a subclass overrides it.
     */
    override suspend fun convert(model: FentaLioModel?): FentaLioModel? = loadOverview(model)

    override fun close() = unsubscribe()

    /**
     * Does nothing when no key is stored. The connection object is kept and is only replaced on
     * the next subscribe.
     */
    fun unsubscribe() {
        requestId?.let {
            connection?.unsubscribe(it)
            requestId = null
        }
    }

    override fun subscribe(endpoint: String): SharedFlow<LiveEvent2<*>> {
        // Clearing requestId first stops subscribeToChannel from returning early on resubscribe.
        unsubscribe()
        connection = StompConnection.create(endpoint)
        subscribeToChannel()
        // The same flow instance is returned every time, so existing collectors keep receiving
        // after a resubscribe.
        return changes
    }

    /**
     * A null payload is ignored. A payload Gson cannot parse throws from here.
     */
    override fun onMessage(data: String?) {
        data?.let {
            if (multipleChanges) {
                processMultipleChanges(it)
            } else {
                processSingleChange(it)
            }
        }
    }

    private fun subscribeToChannel() {
        if (requestId != null) {
            return
        }

        val channel = getChannelName()
        // The key is stored before the channel is checked, so it stays set even when the channel
        // is null.
        requestId = getSubscriptionKey()
        requestId?.let { subscribeKey ->
            connection?.let { conn ->
                if (channel != null) {
                    conn.subscribe(subscribeKey, channel, this)
                }
            }
        }
    }

    fun buildOverview(
        liveSportSource: List<LiveSportData>,
        dataSource: FentaLioModel?,
        pushSource: List<LiveSportData>?,
    ): FentaLioModel {
        var updatedSource = liveSportSource

        // With smart odds off, each event keeps only its main market. For example, popular markets
        // [A, B, M] with main market M become [M], and become null when there is no main market.
        if (!isSmartOddsEnabled.isSmartOddsEnabled()) {
            updatedSource = liveSportSource.map { sportData ->
                sportData.copy(
                    liveEvents =
                    sportData.liveEvents.map { event ->
                        val filteredMarket = event.mainMarket?.let { listOf(it) }
                        event.copy(popularMarkets = filteredMarket)
                    }.toMutableList(),
                )
            }
        }

        // A push source, when given, feeds only the favourite ids and the favourites tab; the
        // streams tab and the sport sections always use updatedSource.
        val source = pushSource ?: updatedSource
        // This call sets isFavorite on the events, and FavoriteFilter depends on that flag, so it
        // must run before buildFavoriteTab.
        val ids = collectFavoriteIds(source, loadFavoriteIds())

        return FentaLioModel(
            locale = configuration.liveLocale,
            favoritesIds = ids.toList(),
            favoriteEvents = buildFavoriteTab(source, dataSource?.collapsed, this.comparator),
            streamEvents = buildStreamsTab(updatedSource, dataSource?.streamsCollapsedState, this.comparator),
            eventItems = buildEventItems(updatedSource, dataSource?.filters, this.comparator),
        )
    }

    private fun collectFavoriteIds(
        events: List<LiveSportData>,
        favoritesIds: Set<String>,
    ): Set<String> {
        // Returns only the stored favourites that are present in the data. Favourites {a, c} with
        // events a and b give {a}; a is flagged true and b is flagged false.
        val result = mutableSetOf<String>()
        events.forEach { sport ->
            sport.liveEvents.forEach { event ->
                if (favoritesIds.contains(event.id)) {
                    result.add(event.id)
                    event.isFavorite = true
                } else {
                    event.isFavorite = false
                }
            }
        }
        return result
    }

    private fun loadFavoriteIds(): Set<String> = when {
        // A logged-out user has no favourites, so every event gets unflagged.
        !userRepository.isLogged() -> hashSetOf()
        else -> loadFavoriteMatchUseCase()?.toSet() ?: hashSetOf()
    }

    private fun buildFavoriteTab(
        liveSportSource: List<LiveSportData>?,
        collapsedStates: Map<String, Set<String>>?,
        comparator: Comparator<LiveEventTreeItem>,
    ) = CompetitionOverview(
        "FAVORITE",
        string.getString(StringKey.LIVE_TAB_FAVORITE),
        collapsedStates?.get("FAVORITE"),
        liveSportSource,
        comparator,
        FavoriteFilter(),
    )

    private fun buildStreamsTab(
        liveSportSource: List<LiveSportData>?,
        collapsedStates: Map<String, Set<String>>?,
        comparator: Comparator<LiveEventTreeItem>,
    ) = LiveSportsOverview(
        "STREAMS",
        translationsRepository.getTranslation("live.tab.streams"),
        collapsedStates?.get("STREAMS"),
        liveSportSource,
        comparator,
        StreamFilter(),
    )

    /**
     * Collapsed state is looked up by sport id.
     */
    private fun buildEventItems(
        liveSportSource: List<LiveSportData>,
        collapsedStates: Map<String, String>?,
        comparator: Comparator<LiveEventTreeItem>,
    ): List<SportOverview> {
        return liveSportSource.mapNotNull {
            // With no live locale, every sport maps to null, so the result is an empty list.
            configuration.liveLocale?.let { locale ->
                SportOverview(
                    it,
                    comparator,
                    locale,
                    collapsedStates?.get(it.id),
                )
            }
        }
    }

    private fun processMultipleChanges(data: String) {
        // Parses into a list of LiveEvent2 using the registered deserializer; null elements are
        // dropped before emitting.
        val type = TypeToken.getParameterized(ArrayList::class.java, LiveEvent2::class.java).type
        val ops: ArrayList<LiveEvent2<*>?> = parser.fromJson(data, type)
        ops.filterNotNull().forEach { op ->
            launch { changes.emit(op) }
        }
    }

    private fun processSingleChange(data: String) {
        val item = parser.fromJson(data, LiveEvent2::class.java)
        // Each emit runs in its own coroutine, so onMessage returns without waiting for
        // collectors.
        launch { changes.emit(item) }
    }

    /**
     * True when incoming messages hold an array of changes, false when they hold a single change.
     */
    private var multipleChanges: Boolean = true

    /**
     * Toggle multiple changes. When `true` (true by default) it is assumed that server send json
     * in array otherwise single json object.
     *
     * @param enabled state. When true, data is parsed as array of objects
     */
    protected fun setMultipleChanges(enabled: Boolean) {
        multipleChanges = enabled
    }

    private class FavoriteFilter : ItemFilter() {
        override fun valid(item: LiveEventTreeItem?) = item != null && item.isFavorite
    }

    private class StreamFilter : ItemFilter() {
        /**
         * Compares with true so that a null stream value counts as not streaming.
         */
        override fun valid(item: LiveEventTreeItem?): Boolean = item != null && item.stream == true
    }
}
