/*
 * Builds the state of a live events screen, with a favorite tab and one tab per sport, each
 * listing competitions and their matches, and exposes it through a StateFlow. Construction and
 * every onRefresh call refresh() and then start a new collection. It combines the base modelState
 * with the ticket from jalvedorChanges, turns each pair into sections on Dispatchers.Default, and
 * writes the copy into mutableState. Each section is flattened into league header and match rows
 * whose callbacks lead back here for favorite toggling, odd clicks and match navigation. Only the
 * first combined emission chooses an initial tab from selectedSportType.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.launchInLifecycleScope
import cz.pelvalin.fortuna.usecases.ChangeFavoriteMatchUseCase
import melnotro.odds2.OddBetParams
import melnotro.odds.binding.IndexedFilter
import app.bitmap.IdResolver
import app.config.AppConfiguration
import melnotro.dispatch.DispatcherProvider
import melnotro.home.AnalyticsTracker
import melnotro.icon.TeamIconResolver
import melnotro.live.FavoriteMatchIdsObserver
import melnotro.live.LiveNavigation
import melnotro.livedetail2.LiveDetailStateHolder
import melnotro.livemodel.FentaLioState
import melnotro.livemodel.Item as LiveSportItem
import app.fentalio.LiveEventChangeHandler
import app.fentalio.LiveGameTimeUpdater
import app.fentalio.FentaLioReducer
import app.fentalio.MatchesFlowProvider
import app.fentalio.MatchesLoader
import app.fentalio.OverviewLiveEventsLoader
import app.fentalio.UserLoginChecker
import app.fentalio.UserRepositoryWrapper
import melnotro.localisation.LocalisationService
import melnotro.localisation.StringProvider
import app.matchdetail.JalvedorStateObserver
import app.matchdetail.OddsRefreshAction
import app.odds.LiveOddsHandler
import app.live.overview.FentaLioModel
import melnotro.scoring.ScoreCalculator
import melnotro.smartodds.SmartOddsChecker
import app.ticket3.TicketData
import app.util.SupportOddsResolver
import fortuna.core.live.domain.SaveFavoriteMatchIdsUseCase
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.OddAnalytics
import fortuna.core.odds.presentation.OddStateMapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Thirteen dependencies go to BaseOverviewViewModel positionally, in an order that differs from
 * this constructor's own, so that list must follow the base signature. The rest are kept below,
 * and state satisfies LiveDetailStateHolder.
 */
class LiveEventsOverviewViewModel(
    dispatchers: DispatcherProvider,
    loadOverview: MatchesLoader,
    subscribeOverviewChanges: OverviewLiveEventsLoader,
    loadComingStream: MatchesFlowProvider,
    saveFavoriteEvents: SaveFavoriteMatchIdsUseCase,
    receiveUserNotification: UserRepositoryWrapper,
    changeSport: FentaLioReducer,
    changeEvent: LiveEventChangeHandler,
    changeFavoriteMatch: ChangeFavoriteMatchUseCase,
    configuration: AppConfiguration,
    hockeyCountdown: LiveGameTimeUpdater,
    unsubscribeOverviewUpdates: OddsRefreshAction,
    string: LocalisationService,
    navigation: AnalyticsTracker,
    getLiveLocale: StringProvider,
    oddClickDelegate: LiveOddsHandler,
    observeJalvedorChanges: JalvedorStateObserver,
    oddStateMapper: OddStateMapper,
    oddSelectionPending: IndexedFilter,
    isUserLoggedIn: UserLoginChecker,
    teamIconProvider: TeamIconResolver,
    liveNavigation: LiveNavigation,
    observeFavoriteMatchIds: FavoriteMatchIdsObserver,
    sportIconProvider: IdResolver,
    marketHelper: SupportOddsResolver,
    sportProgressProvider: ScoreCalculator,
    isSmartOddsEnabled: SmartOddsChecker,
    selectedSportType: String?,
) : BaseOverviewViewModel(
        dispatchers,
        subscribeOverviewChanges,
        loadComingStream,
        receiveUserNotification,
        saveFavoriteEvents,
        loadOverview,
        changeSport,
        changeEvent,
        changeFavoriteMatch,
        hockeyCountdown,
        configuration,
        unsubscribeOverviewUpdates,
        observeFavoriteMatchIds,
    ),
    LiveDetailStateHolder {
    // These fields only rename constructor parameters so the mapping and click handlers below can
    // reach them after construction.
    private val strings: LocalisationService = string
    private val navigation: AnalyticsTracker = navigation
    private val liveLocale: StringProvider = getLiveLocale
    private val oddClickDelegate: LiveOddsHandler = oddClickDelegate
    private val jalvedorChanges: JalvedorStateObserver = observeJalvedorChanges
    private val oddStateMapper: OddStateMapper = oddStateMapper
    private val oddSelectionPending: IndexedFilter = oddSelectionPending
    private val isUserLoggedIn: UserLoginChecker = isUserLoggedIn
    private val teamIconProvider: TeamIconResolver = teamIconProvider
    private val liveNavigation: LiveNavigation = liveNavigation
    private val favoriteMatchIdsObserver: FavoriteMatchIdsObserver = observeFavoriteMatchIds
    private val sportIconProvider: IdResolver = sportIconProvider
    private val marketHelper: SupportOddsResolver = marketHelper
    private val sportProgressProvider: ScoreCalculator = sportProgressProvider
    private val smartOddsEnabled: SmartOddsChecker = isSmartOddsEnabled
    // Read only when the first emission picks a tab: "FAVORITE" selects tab 0, and any other value
    // is looked up among the model's sports.
    var selectedSportType: String? = selectedSportType
        private set

    // Holds the running collection so the next onRefresh can cancel it before starting another.
    private var refreshJob: Job? = null
    // Becomes true on the first combined emission, and nothing shown sets it back, so every later
    // emission leaves selectTab null.
    private var refreshing = false
    // The initial state carries only the localized texts and the refresh callback; tabs arrive
    // with the first emission.
    private val mutableState: MutableStateFlow<FentaLioState> =
        MutableStateFlow(
            FentaLioState(
                title = strings.getString(StringKey.HOMEPAGE_LIVE_EVENTS_TITLE),
                claimerText = strings.getString(StringKey.LIVE_DISCLAIMER_TEXT),
                disclaimerTitle = strings.getString(StringKey.LIVE_SHOW_INFO_BETS),
                onRefresh = ::onRefresh,
            ),
        )
    override val state: StateFlow<FentaLioState> = mutableState

    // Kotlin runs initializers in source order, so this block has to stay below mutableState,
    // refreshJob and refreshing. If it ran first, the later `refreshJob = null` initializer would
    // drop the launched job.
    init {
        onRefresh()
    }

    fun onRefresh() {
        refresh()
        // Cancelling first keeps a single collector writing mutableState, so a stale model from an
        // earlier collection cannot overwrite a newer one.
        refreshJob?.cancel()
        refreshJob =
            launchInLifecycleScope {
                // Identical consecutive models are skipped, so a rebuild runs only when the model
                // or the jalvedor changes.
                modelState
                    .asFlow()
                    .distinctUntilChanged()
                    .combine(jalvedorChanges.observeState()) { model, ticket ->
                        mutableState.value.copy(
                            tabs = buildSportItems(model, ticket).toImmutableList(),
                            // Only the first emission preselects a tab; sport tabs follow the favorite tab
                            selectTab =
                                if (!refreshing) {
                                    refreshing = true
                                    // Tab 0 is the favorite section, so the favorite type maps
                                    // straight to 0 and every other type is shifted by one.
                                    if (selectedSportType != "FAVORITE") {
                                        // The model is locked while its sports list is searched.
                                        synchronized(model) {
                                            val type = selectedSportType
                                            val index =
                                                model.sports.indexOfFirst { it.type == type }
                                            // Example: sports typed [A, B] with B selected gives
                                            // index 1 and tab 2. A type that is not found,
                                            // including null unless some sport has a null type,
                                            // falls back to tab 1, the first sport.
                                            if (index != -1) index + 1 else 1
                                        }
                                    } else {
                                        0
                                    }
                                } else {
                                    // Null leaves the current tab as it is on every rebuild after
                                    // the first.
                                    null
                                },
                        )
                    }.flowOn(Dispatchers.Default)
                    .collectLatest { mutableState.value = it }
            }
    }

    // Builds every tab for one model and ticket pair. The ticket is passed into each competition
    // grouping together with the pending-selection filter and the odd state mapper, so a ticket
    // change alone rebuilds the odds of all sections.
    private fun buildSportItems(
        model: FentaLioModel,
        ticket: TicketData?,
    ): List<FentaLioState.Section> {
        val result = mutableListOf<FentaLioState.Section>()
        // A missing locale becomes an empty code rather than null for the mappers.
        val languageCode = liveLocale() ?: ""

        // Favorite matches section
        val allFavoriteCompetitions = mutableListOf<LiveEventState.League>().apply {
            // Every favorite page is merged into one list keyed by page id, while sport pages
            // below are keyed by page.type.
            for (page in model.favoritePage.model) {
                addAll(LiveEventMapper.groupByCompetition(
                    page.liveEvents,
                    strings,
                    page.id,
                    languageCode,
                    ticket,
                    oddSelectionPending,
                    oddStateMapper,
                    teamIconProvider,
                    marketHelper,
                    sportProgressProvider,
                    smartOddsEnabled.isSmartOddsEnabled(),
                ))
            }
        }

        // The favorite section is always the first tab (selectTab counts sport tabs from 1): with
        // its competitions, or with the empty promo when the favorite page has no events.
        // isEmptyVisible follows the page's eventsCount, not the grouped matches.
        if (allFavoriteCompetitions.isNotEmpty() || model.favoritePage.eventsCount == 0) {
            // Example: no grouped favorites and an eventsCount of 3 adds no favorite section, but
            // an eventsCount of 0 adds one that shows the promo label and message.
            result.add(
                FentaLioState.Section.Favorite(
                    name = strings.getString(StringKey.LIVE_TAB_FAVORITE),
                    matchCount = allFavoriteCompetitions.sumOf { it.matches.count() },
                    isEmptyVisible = model.favoritePage.eventsCount == 0,
                    emptyLabel = strings.getString(StringKey.FAVOURITE_LIVE_PROMO),
                    emptyMessage = LiveEventMapper.replaceStarTag(strings.getString(StringKey.FAVOURITE_LIVE_EMPTY)),
                    items = createFlatItems(allFavoriteCompetitions),
                ),
            )
        }

        // Regular sport sections
        for (page in model.getSportPagesCopy().filterNotNull()) {
            // The smart-odds check is called again for each page, so all sections of one rebuild
            // reflect its value at that moment.
            val groupedEvents =
                LiveEventMapper.groupByCompetition(
                    page.liveEvents,
                    strings,
                    page.type,
                    languageCode,
                    ticket,
                    oddSelectionPending,
                    oddStateMapper,
                    teamIconProvider,
                    marketHelper,
                    sportProgressProvider,
                    smartOddsEnabled.isSmartOddsEnabled(),
                )

            // A page without a name gives an empty tab title and resolves its icon from an empty
            // string.
            result.add(
                FentaLioState.Section.Sport(
                    name = page.name.orEmpty(),
                    matchCount = groupedEvents.sumOf { it.matches.count() },
                    sportId = page.type,
                    sportIcon = sportIconProvider.resolveId(page.name ?: ""),
                    topSports = false,
                    items = createFlatItems(groupedEvents),
                ),
            )
        }

        return result
    }

    // Produces the rows for one tab: a league header followed by its matches, with only the final
    // match of each league marked as last.
    private fun createFlatItems(
        events: List<LiveEventState.League>,
    ): ImmutableList<LiveSportItem> {
        val items = mutableListOf<LiveSportItem>()
        // Leagues with no matches are dropped here, so every header that is added is followed by
        // at least one match.
        events.filter { it.matches.isNotEmpty() }.forEach {
            items.add(LiveSportItem.League(it.id, it.sportId, it.name))
            it.matches.forEach { match ->
                items.add(
                    LiveSportItem.Match(match.id, false, match,
                        onFavoriteClicked = ::onFavoriteClicked,
                        onOddClick = ::oddClick,
                        onOddLongClick = ::oddLongClick,
                        onMatch = ::onMatch))
            }
            // The cast holds because the league is known to be non-empty. Example: league L with
            // matches m1 and m2 gives [L, m1(isLast=false), m2(isLast=true)].
            items[items.lastIndex] = (items.last() as LiveSportItem.Match).copy(isLast = true)
        }
        return items.toImmutableList()
    }

    // Ignored while there is no model. Otherwise the odd is bound in a viewModelScope coroutine
    // tagged "live_page", so the click returns before binding finishes.
    fun oddClick(odd: OddBetParams) {
        modelState.value?.let {
            viewModelScope.launch {
                oddClickDelegate.bindItemAsync(odd, it, OddAnalytics("live_page"))
            }
        }
    }

    // Unlike oddClick, this runs synchronously on the caller's thread, again only when a model
    // exists.
    fun oddLongClick(odd: OddBetParams) {
        modelState.value?.let {
            oddClickDelegate.handleLongClick(odd, it)
        }
    }

    // For a logged-in user, the first event with this id across all sports goes to
    // onFavouriteMatchChanged, and an unknown id does nothing. Without login, navigateBack is
    // called on navigation instead.
    private fun onFavoriteClicked(matchId: String) {
        if (isUserLoggedIn.isLoggedIn()) {
            modelState.value
                ?.sports
                ?.flatMap { sport -> sport.liveEvents }
                ?.find { event -> event.id == matchId }
                ?.let { event -> onFavouriteMatchChanged(event) }
        } else {
            navigation.navigateBack()
        }
    }

    // Forwards the match id and its sport, which may be null, to liveNavigation unchanged.
    private fun onMatch(matchId: String, sport: String?) {
        liveNavigation.navigateToMatch(matchId, sport)
    }

    companion object
}
