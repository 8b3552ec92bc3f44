package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.sport.live.LiveEventTreeItem
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.model.live.stream.StreamMediaType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.services.rest.service.LiveService
import fortuna.core.ticket.data.TicketKind
import kotlinx.coroutines.flow.MutableSharedFlow
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.odds.data.Market
import fortuna.feature.live.presentation.LiveDetailOverviewStateMapper
import fortuna.feature.live.presentation.model.LiveDetailOverviewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import melnotro.favorites.FavoriteUseCase
import melnotro.favorites.NotificationsUseCase
import melnotro.livedetail2.LiveDetailController
import melnotro.livemodel.DefaultTextData
import melnotro.livemodel.LiveDetailItem
import melnotro.livemodel.LiveDetailMessage
import melnotro.livemodel.LiveDetailState
import melnotro.odds.binding.IntListProvider
import melnotro.odds2.OddBetParams
import melnotro.sportstyle.SportColorMap

/**
 * The new (compose) live detail's controller, written from its callers (LiveDetail, LiveDetailOverview,
 * LiveTopBarConnectAction, RefreshLiveDetail): the match's scoreboard comes from [live] (LiveDetailViewModel, as in
 * the old design; the header's tabs are the scoreboard's pages for the match), its markets from [shared] (SharedLiveDetailViewModel, loaded by the scoreboard's channel) mapped
 * by LiveDetailOverviewStateMapper with the live betslip's tips ([selectedTips]) selected; a tapped odd toggles on
 * [jalvedor], the live betslip the old design's rows use, a long-pressed one asks for its quick bet ([quickBets]). The
 * header's league is the match's competition in the live overview ([liveService]), its star the stored favourite.
 */
class ComposeSharedLiveDetailViewModelImpl(
    private val matchId: Int,
    private val live: LiveDetailViewModel,
    private val shared: SharedLiveDetailViewModel,
    private val overviewMapper: LiveDetailOverviewStateMapper,
    private val translations: TranslationsRepository,
    private val notificationsUseCase: NotificationsUseCase,
    private val jalvedor: JalvedorRepository,
    private val selectedTips: IntListProvider,
    private val favorites: FavoriteUseCase,
    private val liveService: LiveService,
) : ViewModel(), LiveDetailController {

    /** The match's event id: the given match's, or (a channel's detail, match 0) the loaded scoreboard's (onMatch). */
    private var eventId = LiveEventTreeItem.matchIdToEventId(matchId.toString())

    private val detailState = MutableStateFlow(
        LiveDetailState().copy(
            "", "", eventId, false, false, true, favorites.isFavorite(eventId),
            listOf(LiveDetailItem.HeaderItem(translations["live.tab.markets"]), LiveDetailItem.EventItem(eventId, translations["live.tab.forum"])),
            null, null, listOf(LiveDetailMessage.ErrorMessage), null, false, false, "", "0:0",
        )
    )

    private var connected = false

    /** The header's background: the sport's scoreboard colour, as the prematch detail's header takes it. */
    private val sportColors = SportColorMap()

    /** A long-pressed odd: the screen opens its quick bet, as the old design's odd buttons do. */
    val quickBets = MutableSharedFlow<OddBetParams>(extraBufferCapacity = 1)

    /** The "show prematch" link of a mirrored match: the screen opens the prematch detail of this event id. */
    val prematchDetails = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        shared.initLiveMatchData(null, matchId, null)
        loadLeague()
        viewModelScope.launch {
            live.liveMatch.asFlow().collect { match -> match?.let { onMatch(it) } }
        }
        // the bell shows once the match's topic is known (refreshEnabled: a channel's detail knows it only after its
        // scoreboard loads, set after the match is handed on), and whether the topic is subscribed (kept by TopicRepository)
        viewModelScope.launch {
            live.refreshEnabled.collectLatest { shown ->
                detailState.update { it.copy(it.match, it.league, it.eventId, shown, it.isNotificationEnabled, it.isStarVisible, it.isStarEnabled, it.pages, it.headerBackgroundColor, it.headerBackgroundUrl, it.subHeaders, it.matchCountdown, it.isPinned, it.isRunning, it.liveLabel, it.score) }
                if (shown) live.observeNotificationSubscription()?.collect { on -> detailState.update { it.copy(it.match, it.league, it.eventId, it.isNotificationVisible, on, it.isStarVisible, it.isStarEnabled, it.pages, it.headerBackgroundColor, it.headerBackgroundUrl, it.subHeaders, it.matchCountdown, it.isPinned, it.isRunning, it.liveLabel, it.score) } }
            }
        }
    }

    /** The header's league: the match's competition in the live overview. */
    private fun loadLeague() {
        viewModelScope.launch {
            val league = runCatching { liveService.loadOverview() }.getOrNull().orEmpty()
                .flatMap { it.liveEvents }.firstOrNull { it.id == eventId }?.getCompetitionName(shared.filter.orEmpty())
            league?.let { l -> detailState.update { it.copy(it.match, l, it.eventId, it.isNotificationVisible, it.isNotificationEnabled, it.isStarVisible, it.isStarEnabled, it.pages, it.headerBackgroundColor, it.headerBackgroundUrl, it.subHeaders, it.matchCountdown, it.isPinned, it.isRunning, it.liveLabel, it.score) } }
        }
    }

    /**
     * Each loaded scoreboard: the header's names and score, and the match's data for its markets (by channel); a
     * channel's detail takes the loaded match as its event (league, stored star, forum), as the old design reads its
     * favourite from the loaded match's data.
     */
    private fun onMatch(match: LiveMatch) {
        val text = match.getI18N(LocalConfig.site)
        val loaded = LiveEventTreeItem.matchIdToEventId(match.id.toString())
        val newEvent = loaded != eventId
        if (newEvent) { eventId = loaded; loadLeague() }
        detailState.update {
            it.copy(
                match.name, it.league, eventId, it.isNotificationVisible, it.isNotificationEnabled, it.isStarVisible,
                if (newEvent) favorites.isFavorite(eventId) else it.isStarEnabled, it.pages, sportColors.getSportColor(match.sport.lowercase()), it.headerBackgroundUrl, subHeadersOf(match),
                it.matchCountdown, it.isPinned, match.status == LiveMatch.Status.RUNNING, translations["live"],
                text?.score ?: it.score,
            )
        }
        shared.updateLiveMatchData(match)
    }

    /**
     * The header's tabs: the embedded scoreboard's pages for the match (SCOREBOARD, then APPENDIX, MATCH_TRACKER and
     * a stream as StatisticsPagerAdapter.updatePageTypes picks them), each as the message ScoreboardForComposeContent
     * reports when its page is selected (and ScoreboardHolder.showPage selects by).
     */
    private fun subHeadersOf(match: LiveMatch) = listOfNotNull(
        LiveDetailMessage.ErrorMessage,
        LiveDetailMessage.RetryMessage.takeIf { match.hasAppendix },
        LiveDetailMessage.EmptyMessage.takeIf { match.matchTracker && match.matchTrackerData != null },
        LiveDetailMessage.LoadingMessage.takeIf { match.stream && match.streamMediaType in listOf(StreamMediaType.VIDEO, StreamMediaType.AUDIO) },
    )

    override fun getState(): StateFlow<LiveDetailState> = detailState

    /**
     * One flow for every caller (the screen collects it on each composition); the live betslip's tips show selected; a
     * mirrored match links to its prematch markets (as the old design's footer).
     */
    private val overview: Flow<LiveDetailOverviewState> = combine(shared.liveDetail.asFlow(), selectedTips()) { it, tips ->
        val data = shared.getLiveMatchData()
        overviewMapper.buildState(it, it.combinableMarkets, tips.toSet(), data?.mirrored == true, shared::selectGroup, ::onOddClick, { odd, _ -> quickBets.tryEmit(odd) }) {
            data?.prematchItem?.let { item -> prematchDetails.tryEmit("${TicketKind.MAIN.firstLetter}${LocalConfig.site}$item") }
        }
    }

    /** As the odd-click handlers of the other screens: a selected odd is removed, any other added with its market. */
    private fun onOddClick(odd: OddBetParams, market: Market?) {
        market ?: return
        viewModelScope.launch {
            if (jalvedor.isSelected(odd.tipId)) jalvedor.removeBet(odd.tipId, odd.info, market)
            else jalvedor.addBet(odd.value, odd.tipId, odd.info, emptyMap<String, Any>(), market)
        }
    }

    override fun getOverview(): Flow<LiveDetailOverviewState> = overview

    override fun getAlerts(): LiveData<DefaultTextData> = shared.status

    /** A settled page is reported to analytics, as the old design's pager does. */
    override fun updateBet(position: Int, value: Float, flag: Boolean) {
        if (value == 0f) live.trackTabAnalytics(position)
    }

    override fun refresh() {
        live.refreshScoreboard()
        shared.reloadMatchData()
    }

    override fun isConnected(): Boolean = connected

    override fun connect() {
        connected = true
        live.onFragmentStart()
        shared.subscribeFromLiveMatchData()
    }

    override fun disconnect() {
        connected = false
        live.unsubscribeScoreboard()
        shared.unsubscribeDetailChanges()
    }

    override fun switchPin() = detailState.update { it.copy(it.match, it.league, it.eventId, it.isNotificationVisible, it.isNotificationEnabled, it.isStarVisible, it.isStarEnabled, it.pages, it.headerBackgroundColor, it.headerBackgroundUrl, it.subHeaders, it.matchCountdown, !it.isPinned, it.isRunning, it.liveLabel, it.score) }

    override fun switchNotifications() {
        val enabled = !detailState.value.isNotificationEnabled
        if (enabled) live.subscribeNotificationTopic() else live.unsubscribeNotificationTopic()
        detailState.update { it.copy(it.match, it.league, it.eventId, it.isNotificationVisible, enabled, it.isStarVisible, it.isStarEnabled, it.pages, it.headerBackgroundColor, it.headerBackgroundUrl, it.subHeaders, it.matchCountdown, it.isPinned, it.isRunning, it.liveLabel, it.score) }
    }

    /** As the old design's star: only a logged-in user's favourites change. */
    override fun switchFavorite() {
        viewModelScope.launch {
            if (!live.isUserLogged.first()) return@launch
            val favorite = notificationsUseCase.toggleFavorite(eventId)
            detailState.update { it.copy(it.match, it.league, it.eventId, it.isNotificationVisible, it.isNotificationEnabled, it.isStarVisible, favorite, it.pages, it.headerBackgroundColor, it.headerBackgroundUrl, it.subHeaders, it.matchCountdown, it.isPinned, it.isRunning, it.liveLabel, it.score) }
        }
    }
}
