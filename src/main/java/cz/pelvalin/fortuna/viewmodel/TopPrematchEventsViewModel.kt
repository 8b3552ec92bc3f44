/*
 * Builds the home page's upcoming prematch events state. It subscribes once to the overview flow,
 * combines it with jalvedor changes, and on each combined emission rebuilds one tab per sport
 * page. Each tab is split into leagues of matches whose odd matrices mark tips that are on the
 * ticket or pending. The latest sport pages are kept in a field so odd clicks and long clicks can
 * hand them to the odds handler. Navigation methods forward to the analytics tracker, and each
 * built match carries callbacks bound to those methods.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.usecases.LoadPrematchOverviewUseCase
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.OddAnalytics
import fortuna.core.odds.presentation.OddStateMapper
import fortuna.core.prematch.presentation.model.PrematchMatch
import fortuna.core.ticket.data.TicketKind
import app.matchdetail.JalvedorChangeObserver
import app.bitmap.IdResolver
import app.config.FeatureFlagsProvider
import melnotro.datetime.DateFormatter
import app.home.model2.UpcomingEvent
import melnotro.home.AnalyticsTracker
import melnotro.icon.TeamIconResolver
import app.fentalio.CompetitionGrouper
import melnotro.localisation.LocalisationService
import app.match.detail.MatchDetailFilter
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddButtonState
import melnotro.odds2.OddMatrixState
import melnotro.odds.binding.IndexedFilter
import app.odds.PrematchOddsHandler
import app.ticket3.TicketData
import melnotro.matchpreview.UpcomingEventPage
import melnotro.viewmodel.ParticipantTitleKt.getTitle
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * loadPrematchOverview is used only inside init, so it is a plain constructor parameter rather
 * than a stored property.
 */
internal class TopPrematchEventsViewModel(
    private val string: LocalisationService,
    private val observeJalvedorChanges: JalvedorChangeObserver,
    loadPrematchOverview: LoadPrematchOverviewUseCase,
    private val oddStateMapper: OddStateMapper,
    private val oddSelectionPending: IndexedFilter,
    private val teamIconProvider: TeamIconResolver,
    private val navigation: AnalyticsTracker,
    private val sportIconProvider: IdResolver,
    private val oddClickDelegate: PrematchOddsHandler,
    private val dateTimeFormat: DateFormatter,
    private val remoteConfig: FeatureFlagsProvider,
    private val groupMatchesByLeague: CompetitionGrouper,
    private val oddsHelper: MatchDetailFilter,
) : ViewModel() {

    /**
     * Starts with false, the localised title and no tabs until the first combined emission. Every
     * rebuild copies the title forward unchanged.
     */
    private val stateFlow = MutableStateFlow(
        PrematchEventState(
            false, string.getString(StringKey.HOMEPAGE_UPCOMING_EVENTS_TITLE), emptyList(),
        ),
    )

    /**
     * Read-only view of the mutable flow, so only this class can replace the state.
     */
    val state: StateFlow<PrematchEventState> = stateFlow

    /**
     * Latest sport pages from the overview. It stays empty until the first combined emission, so
     * an odd click before then passes an empty list to the handler.
     */
    private var sports: List<UpcomingEventPage> = emptyList()

    init {
        // Runs the mapping on Dispatchers.Default because every emission rebuilds all tabs,
        // leagues and matches. viewModelScope cancels this collection when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Default) {
            // combine emits only after both the overview and the jalvedor have emitted once; after
            // that, any change in either rebuilds every tab, so selected odds follow the ticket
            // without reloading.
            loadPrematchOverview().combine(observeJalvedorChanges.observeChanges()) { result, ticket ->
                sports = result
                // The first value is true only when at least one sport page came back. An empty
                // result keeps the title and yields no tabs.
                stateFlow.value.copy(
                    sports.isNotEmpty(), stateFlow.value.title,
                    result.map { sportPage ->
                        val sportIconResId = sportIconProvider.resolveId(
                            sportPage.sportIcon,
                        )

                        // Leagues are rebuilt against the ticket from the same emission, so
                        // selection marks match the jalvedor value paired with these pages.
                        val leagues = buildSections(
                            events = sportPage.events,
                            sportId = sportPage.sportId,
                            sportIcon = sportPage.sportIcon,
                            ticket = ticket,
                        )

                        // The see-all text is kept as three uppercased pieces: the redirect-all
                        // string, the sport name and the redirect-events string. Uppercasing under
                        // Locale.ROOT avoids locale-specific case rules.
                        PrematchEventState.PrematchTab(
                            sportPage.sportName,
                            leagues,
                            sportPage.sportId,
                            sportIconResId,
                            sportPage.sportIcon,
                            PrematchEventState.PrematchTab.SeeAllText(
                                string
                                    .getString(StringKey.HOMEPAGE_UPCOMING_EVENTS_REDIRECT_ALL)
                                    .uppercase(Locale.ROOT),
                                sportPage.sportName.uppercase(Locale.ROOT),
                                string
                                    .getString(StringKey.HOMEPAGE_UPCOMING_EVENTS_REDIRECT_EVENTS)
                                    .uppercase(Locale.ROOT),
                            ),
                        )
                    },
                )
            }.collectLatest {
                // Replacing the whole value publishes the rebuilt state to every collector of
                // state.
                stateFlow.value = it
            }
        }
    }

    /**
     * Turns one sport's events into leagues for a single rebuild; the ticket may be null, in which
     * case no odd counts as on the ticket.
     */
    private fun buildSections(
        events: List<UpcomingEvent>,
        sportId: String,
        sportIcon: String,
        ticket: TicketData?,
    ): List<PrematchEventState.PrematchTab.League> {
        // League order and membership come entirely from the grouper's result.
        val groupedEvents = groupMatchesByLeague.groupByCompetition(events)
        // Each league repeats the sport id and resolves the sport icon again, and every event in
        // the group is mapped against the same ticket.
        return groupedEvents.map { (competitionName, competitionEvents) ->
            PrematchEventState.PrematchTab.League(
                sportId,
                sportIconProvider.resolveId(sportIcon),
                competitionName,
                competitionEvents.map { it.toPrematchMatch(ticket) },
            )
        }
    }

    /**
     * Handles a short odd click through the handler's suspending call with the current sports
     * snapshot.
     */
    fun oddClick(odd: OddBetParams) {
        viewModelScope.launch {
            // The analytics origin is fixed to home_page for every click from this screen.
            val args = OddAnalytics(
                from = "home_page",
            )

            oddClickDelegate.bindItemAsync(
                odd,
                sports,
                args,
            )
        }
    }

    /**
     * Unlike oddClick, this calls the handler directly, without a coroutine or analytics
     * arguments.
     */
    fun oddLongClick(odd: OddBetParams) {
        oddClickDelegate.bindState(odd, sports)
    }

    fun openPellaDex(
        sportcastId: Int,
        matchName: String,
    ) {
        navigation.openPellaDex(sportcastId, matchName)
    }

    fun openLiveEvent(id: String) {
        // Passes null as the second argument; only the live id comes from the match.
        navigation.openLiveDetail(id, null)
    }

    fun openMatchMarkets(id: String, sportId: String?) {
        // sportId may be null and is forwarded as given, with null as the third argument.
        navigation.openMatchDetail(id, sportId, null)
    }

    fun openSport(tab: PrematchEventState.PrematchTab) {
        // Takes the sport id, name and icon from the tab, so the tab must come from the current
        // state.
        navigation.openPrematchLeagues(tab.sportId, tab.name, tab.sportIcon, null)
    }

    /**
     * Maps one upcoming event to a match row for the given ticket. It runs for every event on
     * every combined emission, so the row reflects the ticket at that moment.
     */
    private fun UpcomingEvent.toPrematchMatch(
        ticket: TicketData?,
    ): PrematchMatch {
        // Called with the main ticket kind on the event's markets before the main market is chosen
        // below, on every rebuild.
        oddsHelper.disableSupportingOdds(
            markets,
            matchId,
            TicketKind.MAIN,
        )

        // Counts markets beyond the main one: marketsSize 4 gives "+3", while 1, 0 or null give an
        // empty string.
        val otherMarketsCount = (marketsSize ?: 0).let {
            if (it > 1) "+${(it - 1)}" else ""
        }

        // Prefers the first match-type market and otherwise falls back to the last market. An
        // empty list leaves it null.
        val mainMarket = markets.firstOrNull { it.isMatchMarketType() }
            ?: markets.lastOrNull()

        // When there is no main market or it has no odds list, the placeholder matrix after the
        // elvis operator is used instead.
        val matrixState =
            mainMarket
                ?.odds
                ?.map { odd ->
                    val showTopBadge =
                        remoteConfig.data.value.isOddTopBadgeEnabled &&
                                odd.id == liabilityOddsId
                    // The flag is read from the current remote config on each rebuild. A badge
                    // shows only when the flag is enabled and the odd's id equals liabilityOddsId.
                    odd.copy(showTopBadge = showTopBadge)
                }
                ?.let { odds ->
                    // Tips that are already on the ticket or waiting for the selection to finish
                    val selectedTipIds = odds
                        .filter { odd ->
                            odd.tipId?.let { tipId ->
                                ticket?.ticket?.hasSelectedOdd(tipId) == true ||
                                        oddSelectionPending.matchesFilter(odd.info, odd.tipId)
                            } ?: false
                        }
                        .mapNotNull { it.tipId }
                        .toSet()

                    // Odds with a value of exactly 0.0 are left out of the matrix, although they
                    // were still checked for selection above.
                    oddStateMapper.getMatrixState(
                        odds.filter { it.value != 0.0 },
                        selectedTipIds,
                        3,
                    )
                }
                ?: OddMatrixState(
                    persistentListOf(
                        persistentListOf(
                            OddButtonState(
                                id = "-1",
                                title = if ((marketsSize ?: 0) > 0) {
                                    // With marketsSize above zero but no usable main market, the
                                    // single placeholder button with id "-1" shows the others text
                                    // and keeps its divider.
                                    string.getString(StringKey.LIVE_EVENT_MARKET_OTHERS)
                                } else {
                                    // With marketsSize zero or null, the placeholder shows the
                                    // empty text, hides its divider and rounds its top corners.
                                    string.getString(StringKey.LIVE_EVENT_MARKET_EMPTY)
                                },
                                shouldHideDivider = (marketsSize ?: 0) <= 0,
                                shouldTopRoundCorners = (marketsSize ?: 0) <= 0,
                                betParams = OddBetParams(),
                            ),
                        ),
                    ),
                )

        // Missing participant names become empty strings, and missing icon file names resolve with
        // the generic team drawable as fallback. pellaDexAvailable follows sportcastId. The live
        // and bet builder callbacks do nothing when liveId or sportcastId is null.
        return PrematchMatch(
            id = matchId,
            pellaDexLabel = string.getString(
                StringKey.MATCH_DETAIL_BET_BUILDER_TITLE,
            ),
            dateTimeInfo = dateTimeFormat.formatTime(matchDateTimeZonedTime),
            isPellaDexAvailable = sportcastId != null,
            marketsCount = otherMarketsCount,
            firstCompetitorName = participantH1.orEmpty(),
            firstCompetitorIcon = teamIconProvider.resolveTeamIcon(
                participantH1IconFileName.orEmpty(),
                R.drawable.ic_team_generic,
            ),
            secondCompetitorName = participantA1.orEmpty(),
            secondCompetitorIcon = teamIconProvider.resolveTeamIcon(
                participantA1IconFileName.orEmpty(),
                R.drawable.ic_team_generic,
            ),
            oddMatrixState = matrixState,
            liveMatchId = liveId,
            marketName = mainMarket?.nameMarket.orEmpty(),
            showLabel = string.getString(StringKey.HOMEPAGE_UPCOMING_EVENTS_REDIRECT_SHOW)
                .uppercase(Locale.ROOT),
            liveLabel = string.getString(StringKey.LIVE_LABEL)
                .uppercase(Locale.ROOT),
            marketsLabel = string.getString(StringKey.HOMEPAGE_UPCOMING_EVENTS_REDIRECT_MARKETS)
                .uppercase(Locale.ROOT),
            sportcastId = sportcastId?.toInt(),
            liveMarketsButtonClick = { liveId?.let { openLiveEvent(it) } },
            onClick = { openMatchMarkets(matchId, sportId) },
            onPellaDexClick = {
                sportcastId?.let { openPellaDex(it.toInt(), getTitle(this@toPrematchMatch)) }
            },
            onOddClicked = ::oddClick,
            onOddLongClicked = ::oddLongClick,
        )
    }
}
