/*
 * Builds the competition detail screen state as a Flow from five sources: the matches result, the
 * selected time filter, the competition statistics, the odd ids from the injected provider, and
 * the time filter list. onRefresh runs from init and from the matches tab, and it (re)starts three
 * coroutines: one loads statistics, one loads the time filters, and one reloads matches whenever
 * the selected filter or the ids change. Click callbacks inside the built state write back into
 * selectedFilterState or idsState. That wakes the matches collector, whose result feeds back into
 * the combined state flow.
 */
package fortuna.feature.prematch.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.OddAnalytics
import fortuna.core.odds.presentation.OddStateMapper
import fortuna.core.prematch.presentation.model.PrematchMatch
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.prematch.domain.usecase.AvailabilityState as CompetitionStats
import fortuna.feature.prematch.domain.usecase.GetPrematchLeaguesUseCase
import fortuna.feature.prematch.domain.usecase.LoadCompetitionStatistics
import fortuna.feature.prematch.domain.usecase.PrematchUseCase
import fortuna.feature.prematch.ui.PrematchListState
import app.competition.CompMatchesItem
import melnotro.competition.CompetitionIds
import app.competition.MatchItem
import competition.ui.CompetitionDetailState
import competition.ui.CompetitionFilter
import app.config.FeatureFlagsProvider
import melnotro.usecase.DateFormatter
import app.filter.Filter2
import app.filter.FilterId
import melnotro.localisation.LocalisationService
import app.match.detail.MatchDetailFilter
import app.contracts.TicketEventHandler
import melnotro.odds.binding.IndexedFilter
import melnotro.odds.binding.IntListProvider
import melnotro.odds.binding.SupportableMarketBinder
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddButtonState
import melnotro.odds2.OddMatrixState
import melnotro.resources.TeamIcons
import melnotro.sport.sportIdOf
import melnotro.icon.TeamIconResolver
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * filter is the initially selected time filter and may be null. A null filter is replaced by the
 * first filter of the loaded category. initialIds seeds idsState and is also what the statistics
 * and league loads use on every refresh.
 */
class CompetitionDetailViewModel(
    filter: FilterId?,
    private val initialIds: CompetitionIds,
    private val string: LocalisationService,
    private val getPrematchesUseCase: PrematchUseCase,
    private val mapper: OddStateMapper,
    private val observeSelectedJalvedorChanges: IntListProvider,
    private val oddSelectionPending: IndexedFilter,
    private val teamIconProvider: TeamIconResolver,
    private val prematchDateNoteUseCase: DateFormatter,
    private val moduleNavigation: TicketEventHandler,
    private val oddClickDelegate: SupportableMarketBinder,
    private val remoteConfig: FeatureFlagsProvider,
    private val getPrematchLeagues: GetPrematchLeaguesUseCase,
    private val marketHelper: MatchDetailFilter,
    private val loadCompetitionStatistics: LoadCompetitionStatistics,
) : ViewModel() {
    /**
     * Starts in loading with no filters, so the matches tab reports loading until the leagues job
     * finishes, even if matches arrive first.
     */
    private val timeFilterState: MutableStateFlow<TimeFilterWrapper> =
        MutableStateFlow(TimeFilterWrapper(isLoading = true, isError = false, emptyList()))
    /**
     * Starts loading with no competition item, which leaves the screen title empty and the match
     * list empty until the first load returns.
     */
    private val matchesState =
        MutableStateFlow(
            MatchesWrapper(
                isLoading = true,
                isError = false,
                compMatchesItem = null,
            ),
        )
    /**
     * Null means no time filter chosen yet. The leagues job fills it only while it is still null.
     * Time chip clicks overwrite it, and every change reloads matches through the collector.
     */
    private val selectedFilterState = MutableStateFlow(filter)
    /**
     * Market chip clicks replace only marketId here via copy, which reloads matches. Refresh still
     * uses initialIds for statistics and leagues, so those ignore market changes.
     */
    private val idsState = MutableStateFlow(initialIds)
    /**
     * Null until loadCompetitionStatistics returns; only an Available value produces the
     * statistics tab.
     */
    private val statsState = MutableStateFlow<CompetitionStats?>(null)

    /**
     * Each job is kept so onRefresh can cancel the previous run of the same load before starting a
     * new one. These fields must stay above init, because a later initializer would run after
     * onRefresh and reset them to null.
     */
    private var refreshJob: Job? = null
    private var leaguesJob: Job? = null
    private var collectJob: Job? = null

    init {
        // Starts the first load; the state flows it writes are declared above, so they are already
        // initialized when it runs.
        onRefresh()
    }

    /**
     * The statistics tab depends on statsState, combined with idsState, so a finished statistics
     * load rebuilds the state at once. idsState's value is ignored here, but a market change must
     * still rebuild the state.
     */
    val state: Flow<CompetitionDetailState> =
        combine(
            matchesState,
            selectedFilterState,
            combine(idsState, statsState) { _, stats -> stats },
            observeSelectedJalvedorChanges(),
            timeFilterState,
        ) { wrapper, selectedFilter, stats, selectedOddIds, timeFilterWrapper ->
            val eventId = wrapper.compMatchesItem?.imgWidget?.eventId
            // A null compMatchesItem gives an empty title. Time chips appear only when there are
            // more than one filter, and a chip is selected when its id equals the selected
            // filter's value. Market chips also need more than one option; when popularMarketId is
            // null, the first option counts as selected. For example, options [A, B] with no
            // popular id mark A. The tab shows loading or error if either the matches wrapper or
            // the time filter wrapper does.
            CompetitionDetailState(
                screenTitle = wrapper.compMatchesItem?.nameCompetition.orEmpty(),
                tabs =
                    listOfNotNull(
                        // ── Matches tab ──
                        PrematchListState.MatchesState(
                            title = string.getString(StringKey.PREMATCH_TAB_DETAIL),
                            timeFilters =
                                timeFilterWrapper.filters
                                    .takeIf { it.size > 1 }
                                    .orEmpty()
                                    .map { filter ->
                                        CompetitionFilter(
                                            id = filter.id.value,
                                            name = filter.name.lowercase(),
                                            selected = selectedFilter?.value == filter.id.value,
                                            onClick = { selectedFilterState.value = filter.id },
                                        )
                                    },
                            marketFilters =
                                wrapper.compMatchesItem
                                    ?.popularMarketOptions
                                    ?.takeIf { it.size > 1 }
                                    .orEmpty()
                                    .mapIndexed { index, market ->
                                        CompetitionFilter(
                                            id = market.id,
                                            name = market.name.lowercase(),
                                            selected =
                                                market.id == wrapper.compMatchesItem?.popularMarketId ||
                                                    (
                                                        index == 0 &&
                                                            wrapper.compMatchesItem?.popularMarketId == null
                                                    ),
                                            onClick = { idsState.value = idsState.value.copy(marketId = market.id) },
                                        )
                                    },
                            leagueInfo =
                                wrapper.compMatchesItem?.comment?.let {
                                    // League info appears only when the item has a comment. In
                                    // each match row below, markets count is numberOdds minus one,
                                    // floored at zero: 5 gives "4", while null or 0 gives "0". The
                                    // Pella Dex button needs both a sportcastId and the enabled
                                    // remote flag.
                                    PrematchListState.MatchesState.LeagueInfo(
                                        text = it,
                                    )
                                },
                            matches =
                                wrapper.compMatchesItem?.matches.orEmpty().map { item ->
                                    PrematchMatch(
                                        id = item.eventId.orEmpty(),
                                        pellaDexLabel = string.getString(StringKey.MATCH_DETAIL_BET_BUILDER_TITLE).uppercase(),
                                        dateTimeInfo =
                                            prematchDateNoteUseCase.format(item.matchDateTime, null),
                                        isPellaDexAvailable =
                                            item.sportcastId != null && remoteConfig.data.value.isPellaDexEnabled,
                                        marketsCount =
                                            (((item.numberOdds ?: 0) - 1).coerceAtLeast(0))
                                                .toString(),
                                        firstCompetitorName = item.participantH1.orEmpty(),
                                        firstCompetitorIcon =
                                            teamIconProvider.resolveTeamIcon(
                                                item.participantH1IconFileName,
                                                TeamIcons.defaultIcon,
                                            ),
                                        secondCompetitorName = item.participantA1.orEmpty(),
                                        secondCompetitorIcon =
                                            teamIconProvider.resolveTeamIcon(
                                                item.participantA1IconFileName,
                                                TeamIcons.defaultIcon,
                                            ),
                                        oddMatrixState = createMatchOdds(item, selectedOddIds),
                                        liveMatchId = item.liveId,
                                        // Prefers the match market, else the first market
                                        marketName =
                                            (
                                                item.markets?.firstOrNull { it.isMatchMarketType() }
                                                    ?: item.markets?.firstOrNull()
                                            )?.nameMarket.orEmpty(),
                                        showLabel =
                                            string.getString(StringKey.HOMEPAGE_UPCOMING_EVENTS_REDIRECT_SHOW).uppercase(),
                                        liveLabel = string.getString(StringKey.LIVE_LABEL).uppercase(),
                                        marketsLabel =
                                            string.getString(StringKey.HOMEPAGE_UPCOMING_EVENTS_REDIRECT_MARKETS).uppercase(),
                                        sportcastId = item.sportcastId,
                                        liveMarketsButtonClick =
                                            if (item.liveId != null) {
                                                { moduleNavigation.openLiveDetail(item.liveId, initialIds.sport) }
                                            } else {
                                                // A null handler here means the live markets button
                                                // has no action for matches without a liveId.
                                                null
                                            },
                                        onClick = {
                                            moduleNavigation.openScreen(
                                                item.matchid.orEmpty(),
                                                item.iconaApp,
                                                item.matchName,
                                            )
                                        },
                                        onPellaDexClick = {
                                            item.sportcastId?.let { eventId ->
                                                moduleNavigation.openPellaDex(eventId, item.matchName)
                                            }
                                        },
                                        onOddClicked = { odd ->
                                            viewModelScope.launch {
                                                // The bind call is suspending, so it runs in
                                                // viewModelScope and outlives the click. A long
                                                // click calls bindState directly instead. The
                                                // analytics always report no stream, and report a
                                                // live tracker whenever a liveId exists.
                                                oddClickDelegate.bindItemAsync(
                                                    odd,
                                                    item,
                                                    // the click's analytics
                                                        OddAnalytics(
                                                            from = GOOGLE_PREMATCH_PAGE,
                                                            sportName = item.iconaApp,
                                                            hasStream = false,
                                                            hasLiveTracker = item.liveId != null,
                                                            hasStatistics = item.statsAvailable,
                                                            hasAnalysis = item.analysis,
                                                        ),
                                                )
                                            }
                                        },
                                        onOddLongClicked = { odd ->
                                            oddClickDelegate.bindState(odd, item)
                                        },
                                    )
                                },
                            isLoading = wrapper.isLoading || timeFilterWrapper.isLoading,
                            isError = wrapper.isError || timeFilterWrapper.isError,
                            onRefresh = ::onRefresh,
                        ),
                        // ── Statistics tab, only when statistics are available ──
                        if (stats is CompetitionStats.Available) {
                            // This tab carries the prematch ids held by the Available statistics
                            // result.
                            PrematchListState.StatisticsState(
                                title = string.getString(StringKey.PREMATCH_TAB_STATISTICS),
                                prematchIds = (stats as CompetitionStats.Available).ids,
                            )
                        } else {
                            // listOfNotNull drops this entry, so the screen then has no
                            // competition statistics tab.
                            null
                        },
                        // ── Statistics tab of the event widget ──
                        eventId?.let {
                            // Added whenever the competition item's widget has an eventId,
                            // independent of statsState, so both statistics tabs can appear
                            // together with the same title.
                            PrematchListState.UfcStatisticsState(
                                title = string.getString(StringKey.PREMATCH_TAB_STATISTICS),
                                eventId = it,
                            )
                        },
                    ),
            )
        }

    /**
     * Runs once per match on every state emission. It maps the match's non-zero odds into a button
     * matrix with the selected ones marked, and falls back to a single placeholder button when
     * nothing can be laid out.
     */
    private fun createMatchOdds(
        item: MatchItem,
        selectedOddIds: List<Int>?,
    ): OddMatrixState {
        // This is a side effect called on every rebuild of the state, for this single match on the
        // main ticket kind.
        marketHelper.disableSupportingOdds(listOf(item), item.matchid, TicketKind.MAIN)
        // Odds with value 0.0 are dropped before counting and mapping. A null odds list stays null
        // and goes straight to the placeholder.
        val matchOdds = item.odds?.filter { it.value != 0.0 }
        // Counts only non-zero odds and is 0 when there are no odds. It decides whether the
        // placeholder is enabled.
        val oddCount = matchOdds?.size ?: 0
        if (matchOdds != null) {
            // Example: odds with tipIds 11, 12 and none, a provider list of [12], and a pending
            // filter that matches 11. That yields {11, 12}, while the odd without a tipId is
            // skipped.
            val activeOddIds =
                matchOdds
                    .filter {
                        // An odd is active only when it has a tipId and that id is either in the
                        // jalvedor selection or still pending. Odds without a tipId are never
                        // active.
                        it.tipId?.let { _ ->
                            (selectedOddIds?.any { selectedId -> selectedId == it.tipId } == true) ||
                                oddSelectionPending.matchesFilter(it.info, it.tipId)
                        } ?: false
                    }.mapNotNull { it.tipId }
                    .toSet()
            // Favorit plus matches use a two-column layout, and other matches allow up to three
            // buttons per row.
            val oddState =
                if (item.isFavoritPlus) {
                    mapper.getFavoritPlusMatrixState(
                        odds = matchOdds,
                        active = activeOddIds,
                        columns = 2,
                    )
                } else {
                    mapper.getMatrixState(
                        odds = matchOdds,
                        selectedOdds = activeOddIds,
                        maxRowItemSize = 3,
                    )
                }

            // The mapper may return null; in that case control falls through to the placeholder
            // even though odds exist.
            if (oddState != null) return oddState
        }
        // Single placeholder button when no odds can be shown
        return OddMatrixState(
            persistentListOf(
                persistentListOf(
                    OddButtonState(
                        id = "-1",
                        title =
                            if (oddCount > 0) {
                                // Reached when odds exist but the mapper returned null. The button
                                // stays enabled and unlocked.
                                string.getString(StringKey.LIVE_EVENT_MARKET_OTHERS)
                            } else {
                                // With no non-zero odds, the placeholder is both disabled and
                                // locked. Its id of "-1" is the same in both cases.
                                string.getString(StringKey.LIVE_EVENT_MARKET_EMPTY)
                            },
                        isDisabled = oddCount <= 0,
                        isLocked = oddCount <= 0,
                        betParams = OddBetParams(),
                    ),
                ),
            ),
        )
    }

    /**
     * Safe to call repeatedly. Each of the three loads cancels its previous job first, so an older
     * run cannot overwrite a newer result.
     */
    fun onRefresh() {
        refreshJob?.cancel()
        refreshJob =
            viewModelScope.launch {
                // Uses initialIds rather than idsState, so a market change never reloads
                // statistics. The result replaces statsState even when it is not Available.
                statsState.value = loadCompetitionStatistics(initialIds)
            }

        leaguesJob?.cancel()
        leaguesJob =
            viewModelScope.launch {
                try {
                    // Only the first category returned for the sport is used, requested with the
                    // default filter id.
                    val category =
                        getPrematchLeagues(
                            sportIdOf(initialIds.sport),
                            FilterId("filter_default"),
                        ).firstOrNull()

                    // With a category, the filters replace the list and loading ends. Without one,
                    // the list is emptied and marked as an error.
                    if (category != null) {
                        timeFilterState.value =
                            TimeFilterWrapper(
                                isLoading = false,
                                isError = false,
                                filters = category.filters,
                            )
                        // Only fills an empty selection, so a filter passed to the constructor or
                        // picked by the user survives a refresh. An empty filter list leaves it
                        // null.
                        if (selectedFilterState.value == null) {
                            selectedFilterState.value = category.filters.firstOrNull()?.id
                        }
                    } else {
                        timeFilterState.value =
                            TimeFilterWrapper(
                                isLoading = false,
                                isError = true,
                                filters = emptyList(),
                            )
                    }
                } catch (e: Exception) {
                    // Any exception from the league load ends loading with an error and no
                    // filters.
                    timeFilterState.value =
                        TimeFilterWrapper(
                            isLoading = false,
                            isError = true,
                            filters = emptyList(),
                        )
                }
            }

        // The old collector is cancelled so only one collector writes matchesState at a time.
        collectJob?.cancel()
        collectJob =
            viewModelScope.launch {
                // Emits whenever either the filter or the ids change. collectLatest cancels a load
                // still in flight when a newer pair arrives. While loading, the previous item
                // stays in place with the loading flag set.
                combine(selectedFilterState, idsState) { filter, ids ->
                    filter to ids
                }.collectLatest { (filter, ids) ->
                    matchesState.value =
                        matchesState.value.copy(
                            isLoading = true,
                            isError = false,
                        )

                    // The "filter_default" id is sent as no filter, and a null selection is also
                    // sent as null.
                    val result =
                        getPrematchesUseCase(
                            ids,
                            filter?.value?.takeUnless { it == "filter_default" },
                        )

                    // On success, the whole wrapper is replaced, which clears the loading and
                    // error flags.
                    if (result != null) {
                        matchesState.value =
                            MatchesWrapper(
                                isLoading = false,
                                isError = false,
                                compMatchesItem = result,
                            )
                    } else {
                        // A null result counts as failure: the item is removed and the error flag
                        // is set.
                        matchesState.value =
                            matchesState.value.copy(
                                isLoading = false,
                                isError = true,
                                compMatchesItem = null,
                            )
                    }
                }
            }
    }

    /**
     * Holds the time filter list with its load status. The empty list doubles as the initial and
     * the error content.
     */
    private data class TimeFilterWrapper(
        val isLoading: Boolean,
        val isError: Boolean,
        val filters: List<Filter2>,
    )

    /**
     * Holds the last competition item with its load status. Copies keep the item during reloads,
     * and failures clear it.
     */
    private data class MatchesWrapper(
        val isLoading: Boolean,
        val isError: Boolean,
        val compMatchesItem: CompMatchesItem?,
    )

    companion object {
        /**
         * Sent as the analytics source of every odd click from this screen.
         */
        private const val GOOGLE_PREMATCH_PAGE = "prematch_page"
    }
}
