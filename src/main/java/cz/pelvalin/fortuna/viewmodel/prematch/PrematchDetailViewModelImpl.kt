/*
 * Keeps the state of the prematch match detail screen and handles its notification and tab
 * actions. Header and market data from the repository are combined into one `PrematchDetailState`,
 * exposed as a `StateFlow`. A separate flow carries the sport icon key. `init` starts both the
 * data refresh and the subscription observer. The combine transform writes the private `items`,
 * `matchDateTime` and `sportcastId` fields, which `selectTab` and `toggleNotification` read later.
 * Before the first emission those fields are still empty or null.
 */
package cz.pelvalin.fortuna.viewmodel.prematch

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.repository.MarketsRepository
import cz.pelvalin.fortuna.usecases.prematch.ObserveEventStartUseCase
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.localisation.domain.StringKey
import app.contracts.LinkOpener
import melnotro.datetime.DateFormatter
import app.match.detail.DetailPage
import app.match.detail.PrematchDetailState
import app.fentalio.ItemSaver
import melnotro.localisation.LocalisationService
import melnotro.matchdetail.EventStartRemover
import melnotro.matchdetail.EventStartSaver
import melnotro.matchdetail.EventTimeChecker
import melnotro.matchdetail.MatchDetailTabsBuilder
import melnotro.prematchdetail.PrematchDetailViewModel
import melnotro.sportstyle.SportColorMap
import melnotro.sportstyle.SportResourceResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent

/**
 * `matchId` is passed to every notification, event-start and analytics call. `sportId` only seeds
 * the initial header colour, the header URL and the icon flow.
 */
class PrematchDetailViewModelImpl(
    private val analytics: LinkOpener,
    private val observeEventStart: ObserveEventStartUseCase,
    private val registerEventStart: EventStartSaver,
    private val unregisterEventStart: EventStartRemover,
    private val showNotificationIcon: EventTimeChecker,
    private val getSportBackgroundColor: SportColorMap,
    private val getSportBackgroundUrl: SportResourceResolver,
    private val marketsRepository: MarketsRepository,
    private val getPages: MatchDetailTabsBuilder,
    private val storeCurrentDetailPage: ItemSaver,
    private val dateFormat: DateFormatter,
    private val string: LocalisationService,
    private val matchId: String,
    private val sportcastEnabled: Boolean,
    private val sportId: String?
) : ViewModel(), PrematchDetailViewModel, KoinComponent {

    /**
     * This is taken from the header on each combine emission. While it is null,
     * `toggleNotification` registers nothing and the formatted date is empty.
     */
    private var matchDateTime: DateTime? = null
    /**
     * These are the tabs from the last combine emission. `selectTab` reads them with `getOrNull`,
     * so an out-of-range index saves null.
     */
    private var items: List<DetailPage> = listOf()
    /**
     * This is kept only when sportcast is enabled, otherwise it is null. It is passed to
     * `buildTabs`.
     */
    private var sportcastId: Int? = null
    /**
     * This is the last subscription value seen. It starts as null, so the first emitted value
     * never produces a toast.
     */
    private var notificationSubscribed: Boolean? = null
    /**
     * The job is held so that a later `onRefresh` can cancel the previous run before starting a
     * new one.
     */
    private var refreshJob: Job? = null
    private var stateJob: Job? = null
    /**
     * A null `sportId` gives the colour lookup an empty key and leaves the header URL null until
     * market data supplies one.
     */
    private val mutableState = MutableStateFlow(
        PrematchDetailState(
            headerBackgroundColor = getSportBackgroundColor.getSportColor(sportId.orEmpty()),
            headerBackgroundUrl = sportId?.let(getSportBackgroundUrl::getSportImageUrl)
        )
    )
    override val state: StateFlow<PrematchDetailState>
        get() = mutableState

    /**
     * This starts with the constructor `sportId`. Each combine emission replaces it with the
     * market data's `ikonaApp`, even when that value is null.
     */
    private val mutableIkonaApp = MutableStateFlow(sportId)

    override val ikonaApp: Flow<String?>
        get() = mutableIkonaApp

    init {
        onRefresh()
        observeNotification()
    }

    private fun observeNotification() {
        viewModelScope.launch {
            // `collectLatest` turns every subscription value into a new `notificationEnabled`
            // value plus an optional toast.
            observeEventStart(matchId).collectLatest {
                mutableState.update { state ->
                    state.copy(
                        notificationEnabled = it,
                        toast = updateNotificationMessage(it)
                    )
                }
            }
        }
    }

    /**
     * For example, the values true, false, false give no toast, then the unsubscribe text, then no
     * toast. A toast appears only on a change, and the stored value is updated after each
     * comparison.
     */
    private fun updateNotificationMessage(subscribed: Boolean) =
        if (notificationSubscribed != null && subscribed != notificationSubscribed) {
            string(
                if (subscribed) StringKey.PREMATCH_SUBSCRIBE_MATCH_START
                else StringKey.PREMATCH_UNSUBSCRIBE_MATCH_START
            )
        } else {
            null
        }.also {
            notificationSubscribed = subscribed
        }

    fun isSportcastEnabled() = sportcastEnabled

    fun getMatchId() = matchId

    fun trackItemSelected(index: Int) {
        // The method returns early when no pages are built yet.
        if (state.value.pages.isEmpty()) return
        val position = state.value.pages[index]
        // Only `MatchPage` and `PlaceholderPage` are tracked; any other page type logs nothing.
        if (position is DetailPage.MatchPage) {
            Analytics.trackAnalysis("match_page", state.value.matchName)
        } else if (position is DetailPage.PlaceholderPage) {
            Analytics.logEvent("statistics_viewed", bundleOf("product" to "prematch"))
        }
    }

    fun resetState() {
        mutableState.update { state ->
            state.copy(selectedPage = null)
        }
    }

    /**
     * `indexOfFirst` yields -1 when no `ErrorPage` exists.
     */
    fun clearSelectedIndex() {
        mutableState.update { state ->
            state.copy(selectedPage = state.pages.indexOfFirst { it is DetailPage.ErrorPage })
        }
    }

    /**
     * Two jobs are started: one triggers the repository refresh and the other keeps the state in
     * sync with the repository flows.
     */
    override fun onRefresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            withLoading {
                marketsRepository.refreshMatchDetail()
            }
        }
        stateJob?.cancel()
        stateJob = viewModelScope.launch {
            withLoading {
                // `combine` emits once both sources have produced a value, and again whenever
                // either of them changes.
                marketsRepository.headerFlow
                    .combine(marketsRepository.matchData.asFlow()) { detailHeader, orderedMarkets ->
                        detailHeader
                            .also {
                                // `takeIf` drops the sportcast id when the feature is off, so
                                // `buildTabs` receives null.
                                sportcastId = it?.first?.sportcastId?.takeIf { isSportcastEnabled() }
                                matchDateTime = it?.first?.matchDateTime
                            }
                            .also {
                                // This local `sportId` shadows the constructor parameter.
                                val sportId = orderedMarkets.data?.ikonaApp
                                mutableIkonaApp.update { sportId }
                            }
                            .also { items = getPages.buildTabs(sportcastId, orderedMarkets.data, detailHeader) }
                            .let {
                                // A fresh state is built, not a copy, so any field not passed here
                                // takes its default rather than its current value. The colour
                                // prefers the data's `ikonaApp` over the current one. The URL
                                // keeps any existing value and is only filled from data while it
                                // is null.
                                mutableState.update { state ->
                                    PrematchDetailState(
                                        matchName = it?.first?.nameMatch.orEmpty(),
                                        league = it?.first?.nameCompetition.orEmpty(),
                                        dateTime = matchDateTime?.let(dateFormat::formatTime).orEmpty(),
                                        notificationVisible = showNotificationIcon.isStale(matchDateTime),
                                        notificationEnabled = state.notificationEnabled,
                                        pages = items,
                                        headerBackgroundColor = orderedMarkets.data?.ikonaApp
                                            ?.let { app -> getSportBackgroundColor.getSportColor(app) }
                                            ?: state.headerBackgroundColor,
                                        headerBackgroundUrl = state.headerBackgroundUrl
                                            ?: orderedMarkets.data?.ikonaApp?.let(
                                                getSportBackgroundUrl::getSportImageUrl
                                            ),
                                        toast = state.toast
                                    )
                                }
                            }
                }.collect {
                    // The state itself is already written in the combine transform
                    mutableState.update { state ->
                        state
                    }
                }
            }
        }
    }

    /**
     * The analytics call receives the intended new value. The resulting enabled flag reaches the
     * state later, through `observeEventStart`.
     */
    override fun toggleNotification() {
        analytics.openLink(matchId, state.value.matchName, !state.value.notificationEnabled)
        if (state.value.notificationEnabled) {
            unregisterEventStart.removeEventStart(matchId)
        } else {
            matchDateTime?.let { registerEventStart.saveEventStart(matchId, it.millis) }
        }
    }

    /**
     * This clears the stored page.
     */
    override fun load() {
        storeCurrentDetailPage.save(null)
    }

    /**
     * The selection is cleared first, then the chosen page is stored, then the choice is tracked.
     */
    override fun selectTab(index: Int) {
        resetState()
        storeCurrentDetailPage.save(items.getOrNull(index))
        trackItemSelected(index)
    }

    /**
     * `isRefreshing` is set before the block runs and cleared only after the block returns
     * normally.
     */
    private suspend fun withLoading(block: suspend () -> Unit) {
        mutableState.update { state -> state.copy(isRefreshing = true) }
        block()
        mutableState.update { state -> state.copy(isRefreshing = false) }
    }
}
