/*
 * Loads a live match over REST and streams its market changes over a STOMP subscription. fetch
 * drops any earlier subscription, opens a connection to the configured websocket endpoint and
 * subscribes this object to a per-channel topic. onMessage parses each message from JSON and emits
 * it on one shared flow, which fetch returns. observeEvent loads the match, sorts its markets and
 * odds in place and passes them to the odds resolver before emitting a state.
 */
package cz.pelvalin.fortuna.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import cz.pelvalin.fortuna.services.rest.service.LiveService
import fortuna.core.network.apiCall
import fortuna.core.odds.data.LiveEvent
import fortuna.core.ticket.data.TicketKind
import app.cms.chat.ConfigurationHolder
import app.config.AppConfiguration
import melnotro.dispatch.DispatcherProvider
import app.home.ContentRepository
import app.matchdetail.EventStateProvider.EventState
import app.navargs.LiveDetailMarketsChange
import org.koin.core.component.KoinComponent
import melnotro.result.Outcome
import melnotro.stomp.StompConnection
import melnotro.stomp.StompMessageListener
import app.util.DeviceInfo
import app.util.SupportOddsResolver
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class MatchDetailRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    private val liveService: LiveService,
    private val oddsHelper: SupportOddsResolver,
) : ContentRepository, StompMessageListener, CoroutineScope, KoinComponent {
    /**
     * With no replay or buffer, changes emitted while nothing collects are dropped.
     */
    private val liveDetailChanges = MutableSharedFlow<LiveDetailMarketsChange>()
    private val gson: Gson = GsonBuilder().create()

    private var client: StompConnection? = null
    private var subscriptionId: String? = null

    /**
     * Unsubscribes only when an id is held; the connection object stays assigned.
     */
    override fun clear() {
        subscriptionId?.let {
            client?.unsubscribe(it)
            subscriptionId = null
        }
    }

    override suspend fun fetch(channelId: Int): SharedFlow<LiveDetailMarketsChange> {
        clear()
        val config = ConfigurationHolder.config.firstOrNull()
        // Without a configuration, a connection is still created with an empty URL, but no
        // subscription is made.
        client = StompConnection.create(config?.getEndpointUrl("ws") ?: "")
        if (config != null) {
            // The same id is what clear later unsubscribes.
            subscriptionId = "${config.getSubscription("markets")}${DeviceInfo.generateDeviceId()}"
            subscriptionId?.let {
                client?.subscribe(
                    it,
                    topicFor(config, channelId),
                    this@MatchDetailRepositoryImpl,
                )
            }
        }

        return liveDetailChanges
    }

    override fun observeEvent(channelId: Int) = flow<EventState> {
        val outcome =
            apiCall { liveService.loadMatch(channelId) }
                .let {
                    // Only content is sorted and resolved, and its value is asserted non-null.
                    if (it is Outcome.Content) {
                        Outcome.content(
                            it.value!!
                                .sanitize()
                                .disableSupportingOdds(),
                        )
                    } else {
                        it
                    }
                }

        if (outcome is Outcome.Content) {
            emit(
                EventState.LoadedState(
                    outcome.value,
                ),
            )
        }

        // A failure yields the empty state; any other non-content outcome emits nothing.
        if (outcome is Outcome.Failure) {
            emit(EventState.EmptyState.INSTANCE)
        }
    }

    /**
     * Prepares the markets of the event and the odds of each market in place.
     */
    private fun LiveEvent.sanitize() =
        apply {
            // Sorting uses the elements' natural order; null lists are skipped.
            markets?.let { Collections.sort(it) }
            markets?.forEach { market -> market.odds?.let { Collections.sort(it) } }
        }

    private fun LiveEvent.disableSupportingOdds() =
        apply {
            // Null markets are passed as an empty list.
            oddsHelper.disableSupportingOdds(
                markets.orEmpty(),
                id,
                TicketKind.LIVE,
            )
        }

    override fun onMessage(message: String) {
        // The callback does not suspend; each message is emitted from its own coroutine on the
        // default dispatcher.
        launch {
            liveDetailChanges.emit(gson.fromJson(message, LiveDetailMarketsChange::class.java))
        }
    }

    private fun topicFor(
        config: AppConfiguration,
        channelId: Int,
    ): String = "${config.getTopicPath("markets")}.$channelId"

    override val coroutineContext: CoroutineContext
        get() = dispatchers.default
}
