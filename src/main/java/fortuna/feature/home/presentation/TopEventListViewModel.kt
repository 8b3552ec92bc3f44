/*
 * Builds the home screen's list of promoted live matches and publishes it as a single StateFlow.
 * The init block combines the promoted-match results with the list of selected tip ids from the
 * jalvedor provider. On each emission it maps every event to a PromotedMatch through toState,
 * which calls buildOddButtons for that event's odds matrix. Click callbacks inside each match go
 * to the binder and the analytics tracker. Refreshing means calling onPause then onResumed, and
 * onResumed fires the refresh use case.
 */
package fortuna.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.generated.domain.model.LiveEventTreeItemRest
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.LiveOdd
import fortuna.core.odds.data.OddAnalytics
import fortuna.core.odds.domain.toLiveOdd
import fortuna.core.odds.presentation.OddStateMapper
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.home.domain.ObservePromotedMatchesUseCase
import melnotro.design.DesignIcons
import melnotro.dispatch.DispatcherProvider
import melnotro.home.AnalyticsTracker
import melnotro.home.RefreshPreferencesUseCase
import melnotro.icon.ImageSource
import melnotro.icon.TeamIconResolver
import melnotro.lifecycle2.ScreenLifecycleObserver
import melnotro.localisation.LocalisationService
import melnotro.localisation.StringProvider
import app.home.model.OddsSelectionListener
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddButtonState
import melnotro.odds2.OddMatrixState
import melnotro.odds.binding.IndexedFilter
import melnotro.odds.binding.IntListProvider
import melnotro.odds.binding.LiveEventBinder
import melnotro.result.getOrDefault
import melnotro.scoring.ScoreCalculator
import melnotro.text.StringTranslator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The view model is also a ScreenLifecycleObserver, so onResumed runs both from the screen
 * lifecycle and from the State.onRefresh callback.
 */
class TopEventListViewModel(
    private val string: LocalisationService,
    private val teamIconProvider: TeamIconResolver,
    private val sportBackgroundProvider: StringTranslator,
    private val mapper: OddStateMapper,
    private val getLiveLocale: StringProvider,
    private val sportProgressProvider: ScoreCalculator,
    private val oddClickDelegate: LiveEventBinder,
    private val oddSelectionPending: IndexedFilter,
    private val navigationController: AnalyticsTracker,
    private val requestTopEventsUseCase: RefreshPreferencesUseCase,
    private val marketHelper: OddsSelectionListener,
    observePromotedMatchesUseCase: ObservePromotedMatchesUseCase,
    observeJalvedorChanges: IntListProvider,
    dispatchers: DispatcherProvider,
) : ViewModel(), ScreenLifecycleObserver {


    /**
     * Until the combined flow first emits, the state has an empty liveText, no items, visibility
     * false and a refresh that does nothing.
     */
    private val mutableState = MutableStateFlow(
        State(
            liveText = "",
            onRefresh = {}
        )
    )

    /**
     * This is a read-only view for the UI; only the init collector writes mutableState.
     */
    val state: StateFlow<State> = mutableState

    init {
        // combine emits nothing until both source flows have emitted at least once. After that, a
        // new value from either one rebuilds every item. The collector runs on the default
        // dispatcher until viewModelScope is cancelled.
        viewModelScope.launch(dispatchers.default) {
            // The state is rebuilt whenever either the promoted matches or the jalvedor tips emit.
            // A failed result maps to no events, which hides the section.
            observePromotedMatchesUseCase().combine(observeJalvedorChanges()) { result, selectedTips ->
                val events = result.getOrDefault(listOf())
                    .map { eventBean ->
                        eventBean.toState(selectedTips)
                    }
                // The live label is re-read from the localisation service on every emission rather
                // than cached.
                State(
                    isTopEventsVisible = events.isNotEmpty(),
                    liveText = string.getString(StringKey.LIVE_LABEL),
                    items = events.toImmutableList(),
                    onRefresh = {
                        onPause()
                        onResumed()
                    }
                )
            }.collect {
                // StateFlow drops a value that equals the current one, so equality on the nested
                // models decides whether collectors are notified.
                mutableState.value = it
            }
        }
    }

    /**
     * This is the whole screen model. Items are immutable lists, so a new emission always brings a
     * new list instead of a change to the old one.
     */
    data class State(
        val isTopEventsVisible: Boolean = false,
        val liveText: String,
        val items: ImmutableList<PromotedMatch> = persistentListOf(),
        val onRefresh: () -> Unit,
    ) {
        /**
         * The lambdas are created anew every time toState runs. Leaving them out of equality lets
         * two mappings with the same content compare equal.
         */
        data class PromotedMatch(
            val eventId: String,
            val title: String,
            val subtitle: String,
            val score: String,
            val participant1: Participant,
            val participant2: Participant,
            val backgroundUrl: String?,
            val isLive: Boolean,
            val progress: Float?,
            val oddButtons: OddButtons,
            val onClicked: () -> Unit,
        ) {
            // The click callback is left out of equality.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as PromotedMatch
                if (eventId != other.eventId) return false
                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                if (score != other.score) return false
                if (participant1 != other.participant1) return false
                if (participant2 != other.participant2) return false
                if (backgroundUrl != other.backgroundUrl) return false
                if (isLive != other.isLive) return false
                if (progress != other.progress) return false
                if (oddButtons != other.oddButtons) return false
                return true
            }

            /**
             * The hash uses exactly the fields that equals compares, and a null field adds 0,
             * which keeps hashCode consistent with equals.
             */
            override fun hashCode(): Int {
                var result = eventId.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + subtitle.hashCode()
                result = 31 * result + score.hashCode()
                result = 31 * result + participant1.hashCode()
                result = 31 * result + participant2.hashCode()
                result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
                result = 31 * result + isLive.hashCode()
                result = 31 * result + (progress?.hashCode() ?: 0)
                result = 31 * result + oddButtons.hashCode()
                return result
            }

            data class OddButtons(
                val state: OddMatrixState,
                val onClicked: (OddBetParams) -> Unit,
                val onLongClicked: (OddBetParams) -> Unit,
            ) {
                // Only the state takes part in equality; the callbacks do not.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false
                    other as OddButtons
                    if (state != other.state) return false
                    return true
                }

                /**
                 * The hash comes from state alone, to match equals.
                 */
                override fun hashCode(): Int = state.hashCode()
            }

            /**
             * redCardsCount is 0 when the scoreboard map or its entry is missing.
             */
            data class Participant(
                val title: String,
                val icon: ImageSource,
                val redCardsCount: Int,
            ) {
                companion object
            }
        }
    }

    companion object

    /**
     * This turns the event's first popular market into an odds matrix. It returns a one-button
     * placeholder, disabled and locked with id "-1", when there is no popular market or its odds
     * list is null.
     */
    private fun buildOddButtons(
        item: LiveEventTreeItemRest,
        selectedTips: List<Int>?,
    ): OddMatrixState {
        // Only the first popular market is shown; any others are ignored.
        val mainMarket = item.popularMarkets?.firstOrNull()
        val odds = mainMarket?.odds?.map {
            // If previousValue is non-zero, a copy holding that previous value is passed to
            // considerAsUpdate with the current time. A previousValue of 0.0 is taken as no
            // earlier value, so nothing is recorded.
            it.toLiveOdd().apply {
                val now = System.currentTimeMillis()
                val prev = previousValue
                if (prev != 0.0) {
                    val curr = copy(value = prev)
                    considerAsUpdate(curr, now)
                }
            }
        }
        // The listener is called even when the market is missing, and then it gets an empty list.
        marketHelper.onOddsSelected(item, TicketKind.LIVE, odds.orEmpty())
        // A tip counts as selected if it is on the jalvedor or pending selection. Odds without a
        // tipId are never selected. An empty odds list still reaches the mapper with an empty set.
        return odds?.filter {
            val tipId = it.tipId ?: return@filter false
            selectedTips?.contains(tipId) == true
                    || oddSelectionPending.matchesFilter(it.info, tipId)
        }?.mapNotNull { it.tipId }?.toSet()?.let {
            // Rows hold at most three buttons. For example, with selectedTips [5, 7] and odds with
            // tipIds 5, 9 and null, the selected set is {5}. The 9 is added only if the pending
            // filter matches it.
            mapper.getMatrixState(
                odds = odds,
                selectedOdds = it,
                maxRowItemSize = 3,
            )
        } ?: OddMatrixState(
            persistentListOf(
                persistentListOf(
                    OddButtonState(
                        id = "-1",
                        title = string.getString(StringKey.LIVE_EVENT_MARKET_OTHERS),
                        isDisabled = true,
                        isLocked = true,
                        betParams = OddBetParams(),
                    )
                )
            )
        )
    }

    /**
     * Every text field tries the live locale first, then any value in the map, then an empty
     * string. For example, gameTime {"en": "45'"} under another locale gives "45'".
     */
    private fun LiveEventTreeItemRest.toState(selectedTips: List<Int>?): State.PromotedMatch {
        val title = gameTime?.get(getLiveLocale()) ?: gameTime?.values?.firstOrNull() ?: ""
        val buttonsState = buildOddButtons(this, selectedTips)
        // Subtitle example: sport name " Football " and event name "Cup" give "Football: Cup".
        // With no sport name for the locale, the subtitle is just "Cup".
        return State.PromotedMatch(
            eventId = id.orEmpty(),
            title = title,
            subtitle = (sportNames?.get(getLiveLocale())?.trim()
                ?.let { "$it: " }.orEmpty()) +
                    (names?.get(getLiveLocale()) ?: names?.values?.firstOrNull()).orEmpty(),
            score = score.orEmpty(),
            participant1 = State.PromotedMatch.Participant(
                title = (participantH1?.get(getLiveLocale())
                    ?: participantH1?.values?.firstOrNull()).orEmpty(),
                icon = teamIconProvider.resolveTeamIcon(
                    participantH1IconFileName,
                    DesignIcons.TeamPlaceholder,
                ),
                redCardsCount = scoreboard?.get("team1RedCards") ?: 0,
            ),
            participant2 = State.PromotedMatch.Participant(
                title = (participantA1?.get(getLiveLocale())
                    ?: participantA1?.values?.firstOrNull()).orEmpty(),
                icon = teamIconProvider.resolveTeamIcon(
                    participantA1IconFileName,
                    DesignIcons.TeamPlaceholder,
                ),
                redCardsCount = scoreboard?.get("team2RedCards") ?: 0,
            ),
            backgroundUrl = sportId?.let(sportBackgroundProvider::translate),
            isLive = true,
            progress = sportProgressProvider.calculate(sportId, title)?.div(100f),
            oddButtons = State.PromotedMatch.OddButtons(
                state = buttonsState,
                onClicked = {
                    viewModelScope.launch {
                        // This runs in viewModelScope, so a pending bind is cancelled when the
                        // view model is cleared. Analytics get the "home_page" source and the
                        // event's sportId.
                        oddClickDelegate.bindItemAsync(
                            it,
                            this@toState,
                            OddAnalytics("home_page", sportId),
                        )
                    }
                },
                onLongClicked = { oddClickDelegate.bindState(it, this@toState) },
            ),
            onClicked = {
                id?.let {
                    // Navigation only happens when the event id is non-null, while eventId above
                    // falls back to an empty string.
                    navigationController.openLiveDetail(it, sportId)
                }
            },
        )
    }

    /**
     * The use case's result is not read here. The list changes only through the flows collected in
     * init.
     */
    override fun onResumed() {
        viewModelScope.launch {
            requestTopEventsUseCase()
        }
    }
}
