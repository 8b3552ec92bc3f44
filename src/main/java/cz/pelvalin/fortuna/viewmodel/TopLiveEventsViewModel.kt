/*
 * Builds the homepage live-events screen state: an optional favourite tab followed by one tab per
 * live sport, each holding matches grouped by competition. onRefresh calls the base class refresh,
 * then combines the base class modelState with the jalvedor state and maps every pair into a new
 * LiveEventState. That state is written to mutableState and exposed read-only as state. The
 * favourite tab appears or disappears with the favourite event count, and favouriteTabState
 * reports that change. The remaining methods route user actions: favourite toggles, odd clicks and
 * match navigation.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.launchInLifecycleScope
import cz.pelvalin.fortuna.usecases.ChangeFavoriteMatchUseCase
import melnotro.odds2.OddBetParams
import app.bitmap.IdResolver
import app.config.AppConfiguration
import melnotro.dispatch.DispatcherProvider
import melnotro.home.AnalyticsTracker
import melnotro.icon.TeamIconResolver
import melnotro.live.LiveNavigation
import melnotro.live.ObserveFavoriteMatchIds
import app.fentalio.LiveEventChangeHandler
import app.fentalio.LiveGameTimeUpdater
import app.fentalio.FentaLioReducer
import app.fentalio.MatchesFlowProvider
import app.fentalio.MatchesRepositoryWrapper
import app.fentalio.OverviewLoader
import app.fentalio.UserLoginChecker
import app.fentalio.UserRepositoryWrapper
import melnotro.localisation.LocalisationService
import melnotro.localisation.StringProvider
import app.matchdetail.JalvedorStateObserver
import app.matchdetail.TranslationRefreshAction
import app.odds.LiveOddsHandler
import melnotro.odds.binding.IndexedFilter
import app.live.overview.FentaLioModel
import melnotro.scoring.ScoreCalculator
import melnotro.smartodds.SmartOddsChecker
import app.ticket3.TicketData
import app.util.SupportOddsResolver
import fortuna.core.live.domain.SaveFavoriteMatchIdsUseCase
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.OddAnalytics
import fortuna.core.odds.presentation.OddStateMapper
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Most constructor arguments are only handed to BaseOverviewViewModel; the ones declared private
 * val are what the mapping and click handlers in this class use.
 */
class TopLiveEventsViewModel(
    dispatchers: DispatcherProvider,
    loadOverview: MatchesRepositoryWrapper,
    subscribeOverviewChanges: OverviewLoader,
    loadComingStream: MatchesFlowProvider,
    saveFavoriteEvents: SaveFavoriteMatchIdsUseCase,
    receiveUserNotification: UserRepositoryWrapper,
    changeSport: FentaLioReducer,
    changeEvent: LiveEventChangeHandler,
    changeFavoriteMatch: ChangeFavoriteMatchUseCase,
    configuration: AppConfiguration,
    hockeyCountdown: LiveGameTimeUpdater,
    unsubscribeOverviewUpdates: TranslationRefreshAction,
    private val string: LocalisationService,
    private val navigation: AnalyticsTracker,
    private val liveNavigation: LiveNavigation,
    private val getLiveLocale: StringProvider,
    private val oddClickDelegate: LiveOddsHandler,
    private val observeJalvedorChanges: JalvedorStateObserver,
    private val oddStateMapper: OddStateMapper,
    private val oddSelectionPending: IndexedFilter,
    private val isUserLoggedIn: UserLoginChecker,
    private val teamIconProvider: TeamIconResolver,
    observeFavoriteMatchIds: ObserveFavoriteMatchIds,
    private val sportIconProvider: IdResolver,
    private val marketHelper: SupportOddsResolver,
    private val sportProgressProvider: ScoreCalculator,
    private val isSmartOddsEnabled: SmartOddsChecker,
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
) {
    // Starts with the homepage title and tab index 0, so state holds a value before the first
    // overview arrives; later mappings copy from it and keep both.
    private val mutableState = MutableStateFlow(
        LiveEventState(
            string.getString(StringKey.HOMEPAGE_LIVE_EVENTS_TITLE),
            LiveEventState.TabIndex(0),
        ),
    )

    // Read-only view for observers; only this class writes through mutableState.
    val state: StateFlow<LiveEventState> = mutableState

    private val isHomepage = true

    // Holds the collector started by onRefresh so the next refresh can cancel it; it is null until
    // the first call.
    private var collectJob: Job? = null

    init {
        // Runs onRefresh once at construction, so loading and collection begin as soon as the view
        // model exists.
        onRefresh()
    }

    fun onRefresh() {
        refresh()
        // Cancelling the previous collector first keeps a single collector writing to
        // mutableState; without it, every refresh would add another combine that rebuilds the
        // state.
        collectJob?.cancel()
        // Runs on Dispatchers.Default, so the mapping stays off the main thread; the job is also
        // cancelled when viewModelScope ends.
        collectJob = viewModelScope.launch(Dispatchers.Default) {
            // Nothing is emitted until the overview is non-null and the jalvedor flow has emitted
            // once. After that, a change in either one rebuilds the whole state.
            combine(
                modelState.asFlow().filterNotNull(),
                observeJalvedorChanges.observeState(),
            ) { fentaLio, ticket ->
                mapOverviewState(
                    fentaLio = fentaLio,
                    ticket = ticket,
                    state = mutableState.value,
                )
            }.collectLatest {
                // Each mapping starts from the current mutableState.value, so fields not rebuilt
                // here, such as the title and tab index, are carried over.
                mutableState.value = it
            }
        }
    }

    // Rebuilds only favouriteTabState and tabs; every other field comes from the given state
    // through copy.
    private fun mapOverviewState(
        fentaLio: FentaLioModel,
        ticket: TicketData?,
        state: LiveEventState,
    ): LiveEventState {
        // A null locale from the provider becomes an empty language code.
        val langCode = getLiveLocale.invoke().orEmpty()
        // The favourite tab exists only when the favourite page reports at least one event.
        val hasFavouriteTab = fentaLio.favoritePage.eventsCount > 0
        // Compares the previous tabs with the new count: a favourite tab before and 0 events now
        // gives MINUS, none before and 3 events now gives PLUS, and any other combination gives
        // SAME.
        val favoriteTabChange = when {
            LiveEventState.hasFavouriteTab(state.tabs) && !hasFavouriteTab -> LiveEventState.FavouriteTabState.MINUS_FAVOURITE_TAB
            !LiveEventState.hasFavouriteTab(state.tabs) && hasFavouriteTab -> LiveEventState.FavouriteTabState.PLUS_FAVOURITE_TAB
            else -> LiveEventState.FavouriteTabState.SAME
        }

        val favoriteTabItem = if (hasFavouriteTab) {
            val favoriteTabTitle = string.getString(StringKey.LIVE_TAB_FAVORITE)
            // The see-all link shows the favourite tab title in upper case and opens the live
            // sport screen with "FAVORITE".
            LiveEventState.Tab.FavoriteTab(
                title = favoriteTabTitle,
                matches = fentaLio.favoritePage.model
                    .flatMap {
                        // Each favourite page entry groups its own events under its own id as the
                        // sport id, and flatMap joins the leagues of all sports into one list
                        // before the homepage limit trims it.
                        groupByCompetition(
                            list = it.liveEvents,
                            strings = string,
                            sportId = it.id,
                            lang = langCode,
                            jalvedorState = ticket,
                            oddSelection = oddSelectionPending,
                            oddStateMapper = oddStateMapper,
                            teamIconProvider = teamIconProvider,
                            marketHelper = marketHelper,
                            sportProgressProvider = sportProgressProvider,
                            isSmartOddsEnabled = isSmartOddsEnabled.isSmartOddsEnabled(),
                        )
                    }
                    .filterMatches(configuration.maxHomepageFavouriteMatches)
                    .toImmutableList(),
                seeAll = LiveEventState.Tab.SeeAllText(
                    text = string.getString(StringKey.HOMEPAGE_LIVE_EVENTS_REDIRECT_ALL)
                        .uppercase(Locale.ROOT),
                    value = string.getString(StringKey.LIVE_TAB_FAVORITE).uppercase(Locale.ROOT),
                    suffix = string.getString(StringKey.HOMEPAGE_LIVE_EVENTS_REDIRECT_EVENTS)
                        .uppercase(Locale.ROOT),
                    onClick = {
                        navigation.openLiveSport("FAVORITE")
                    },
                ),
                emptyVisible = fentaLio.favoritePage.eventsCount == 0,
                emptyTitle = string.getString(StringKey.FAVOURITE_LIVE_PROMO),
                emptyDescription = replaceStarTag(
                    string.getString(StringKey.FAVOURITE_LIVE_EMPTY),
                ),
            )
        } else {
            // Without favourites there is no tab at all; listOfNotNull below drops the null.
            null
        }

        // Reads sports while holding the fentaLio monitor; this only excludes code that
        // synchronizes on the same object.
        val sportTabs = synchronized(fentaLio) {
            // One SportTab per sport, in the model's order; the see-all link shows the sport name
            // in upper case and opens the sport by its type.
            fentaLio.sports.map { liveSport ->
                LiveEventState.Tab.SportTab(
                    id = liveSport.name.orEmpty(),
                    groups = groupByCompetition(
                        list = liveSport.liveEvents,
                        strings = string,
                        sportId = liveSport.type,
                        lang = langCode,
                        jalvedorState = ticket,
                        oddSelection = oddSelectionPending,
                        oddStateMapper = oddStateMapper,
                        teamIconProvider = teamIconProvider,
                        marketHelper = marketHelper,
                        sportProgressProvider = sportProgressProvider,
                        isSmartOddsEnabled = isSmartOddsEnabled.isSmartOddsEnabled(),
                    ).toImmutableList(),
                    seeAll = LiveEventState.Tab.SeeAllText(
                        text = string.getString(StringKey.HOMEPAGE_LIVE_EVENTS_REDIRECT_ALL)
                            .uppercase(Locale.ROOT),
                        value = liveSport.name.orEmpty().uppercase(Locale.ROOT),
                        suffix = string.getString(StringKey.HOMEPAGE_LIVE_EVENTS_REDIRECT_EVENTS)
                            .uppercase(Locale.ROOT),
                        onClick = {
                            navigation.openLiveSport(liveSport.type)
                        },
                    ),
                    type = liveSport.type,
                    icon = sportIconProvider.resolveId(liveSport.name.orEmpty()),
                    showSeeAll = true,
                )
            }
        }

        // The favourite tab, when present, always comes first, followed by the sport tabs.
        return state.copy(
            favouriteTabState = favoriteTabChange,
            tabs = listOfNotNull(favoriteTabItem)
                .plus(sportTabs.asIterable())
                .toImmutableList(),
        )
    }

    // Keeps only the leagues of the first [maxItems] matches, each trimmed to [maxItems] matches;
    // a missing or negative limit keeps the list as it is.
    private fun List<LiveEventState.League>.filterMatches(maxItems: Int?): List<LiveEventState.League> {
        // A negative limit is treated like a missing one, so the list comes back unchanged.
        val validMax = maxItems?.takeIf { it >= 0 }
        return validMax?.let {
            // Example with limit 3, league A of 2 matches and B of 4: the pairs are a1, a2 with A
            // trimmed to 2 and b1 to b4 with B trimmed to 3; take(3) keeps a1, a2, b1, and
            // distinct merges the equal copies into [A, B]. A limit of 0 gives an empty list.
            asSequence()
                .flatMap { league ->
                    league.matches.map {
                        it to league.copy(matches = league.matches.take(validMax).toImmutableList())
                    }
                }
                .take(validMax)
                .map { it.second }
                .distinct()
                .toList()
        } ?: this
    }

    fun makeMatchFavorite(id: String) {
        // Searches only the live events of the sports list; a null modelState gives null here.
        val event = modelState.value?.sports?.flatMap { it.liveEvents }?.find { it.id == id }

        if (event != null) {
            // A match found among live events goes through the base class favourite handling.
            onFavouriteMatchChanged(event)
        } else {
            // Otherwise the id is toggled directly in the model's favourites collection, changing
            // it in place; if modelState is null, nothing happens.
            modelState.value?.favorites?.run {
                if (this.contains(id)) {
                    this.remove(id)
                } else {
                    this.add(id)
                }

                // Saving runs before loadOverview, so the reload sees the updated ids.
                launchInLifecycleScope {
                    // toList passes a snapshot, so later toggles of the same collection do not
                    // change the list being saved.
                    saveFavoriteEvents(this@run.toList())
                    loadOverview()
                }
            }
        }
    }

    fun oddClick(odd: OddBetParams) {
        // Without a loaded model the click is ignored.
        modelState.value?.let { fentaLio ->
            viewModelScope.launch {
                // Odd clicks from this screen are tagged with "home_page" as their source.
                val analytics = OddAnalytics(
                    from = "home_page",
                )
                // Runs inside viewModelScope, so the binding is cancelled if the view model is
                // cleared first.
                oddClickDelegate.bindItemAsync(odd, fentaLio, analytics)
            }
        }
    }

    fun delegateOddClick(odd: OddBetParams) {
        // Synchronous counterpart of oddClick that passes no analytics; it is also ignored while
        // the model is null.
        modelState.value?.let { fentaLio ->
            oddClickDelegate.bindState(odd, fentaLio)
        }
    }

    fun onFavoriteClick(id: String) {
        // Only logged-in users can toggle favourites; everyone else gets navigateBack instead.
        if (isUserLoggedIn.isLoggedIn()) {
            makeMatchFavorite(id)
        } else {
            navigation.navigateBack()
        }
    }

    fun navigateToMatch(matchId: String, type: String?) {
        // Passes the match id and the optional type unchanged to the live navigation.
        liveNavigation.navigateToMatch(matchId, type)
    }
}
