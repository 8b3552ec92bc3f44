/*
 * Drives a leaderboard screen of top bettors by merging a paged bettor list with a row of
 * time-span filter buttons into one UI state. PaginationDelegate is built from the first-page use
 * case and the pager source's next-page and observe functions. The button row is rebuilt from the
 * stored segmentation each time that segmentation changes. Tapping a time span stores a new
 * segmentation, signals a scroll to top and requests the first page again, and the first page is
 * also requested once at creation and on every refresh.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.localisation.domain.StringKey
import fortuna.core.utils.stateInViewModel
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository
import fortuna.feature.evlaFen.ui.EvlaFenFilterActivity
import melnotro.leaderboard.RequestFirstTopBettorsUseCase
import melnotro.localisation.LocalisationService
import melnotro.mapper.InspirationMapper
import melnotro.paging.DataState
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.search.TopBettor
import melnotro.segmentation.SegmentationPagerSource
import ticket.ui.FilterButtonState
import ticket.ui.TimeFilterButtonState
import ticket.ui.TimeFilterState
import evlafen.usecases.DefaultBetsListUseCase
import evlafen.usecases.DefaultEvlaFenListUseCase
import app.evlafen.viewstate.TopBettorUi
import app.evlafen.viewstate.TopBettorsUiState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class TopBettorsViewModel(
    topBettorsRepository: SegmentationPagerSource,
    storeSegmentation: DefaultEvlaFenListUseCase,
    observeSegmentation: DefaultBetsListUseCase,
    private val requestFirstTopBettorsUseCase: RequestFirstTopBettorsUseCase,
    private val string: LocalisationService,
    private val evlaFenNavigationController: EvlaFenNavigator,
    private val evlaFenAnalyticsController: EvlaFenAnalytics,
    private val mapInspirations: InspirationMapper
) : ViewModel() {

    private val segmentationStore = storeSegmentation
    /**
     * Carries Unit to ask the list to scroll up and null once the view reports it is at the top;
     * with no replay, a value emitted while nothing collects is dropped.
     */
    private val scrollToTopSignal = MutableSharedFlow<Unit?>()

    val scrollToTopEvents: Flow<Unit?> = scrollToTopSignal

    private val pagination = PaginationDelegate(
        requestFirstTopBettorsUseCase::invoke,
        topBettorsRepository::requestNextPage,
        topBettorsRepository::observe
    )

    /**
     * Builds one button per TimeSpanTopBettors value, and only the button equal to the stored time
     * span is marked selected; the flag after the buttons is true only when a username filter is
     * set.
     */
    private val segmentationFlow = observeSegmentation.observeSegmentation().map {
        TimeFilterState(
            TimeSpanTopBettors.values().map { option ->
                TimeFilterButtonState(
                    string.getString(option.resource),
                    option == it.filters.timeSpan,
                    {
                        // Copies the current segmentation with its type and every other filter
                        // field unchanged, putting the tapped option in as the time span.
                        onSegmentation(it.copy(it.segmentationType, it.filters.run { copy(jalvedorTotalOdd, numberOfLegs, jalvedorType, jalvedorLastLegStart, jalvedorTicketSettlementStatus, placementFilter, sportsLeaguesAutocomplete, usernameFilter, option) }))
                        evlaFenAnalyticsController.trackEventTapped(option.value, EvlaFenOrigin.LEADERBOARD)
                    }
                )
            },
            it.filters.usernameFilter.isNotEmpty()
        )
    }.flowOn(Dispatchers.IO).distinctUntilChanged()

    /**
     * Emits again whenever either the page state or the button row changes. A RefreshResult shows
     * the centre spinner, a NextPageResult the bottom spinner, and any other state shows none; the
     * state stays null until the first combined value arrives.
     */
    val uiState = combine(
        pagination.betsFlow(),
        segmentationFlow
    ) { s, segments ->
        createUiState(
            loading = when (s) {
                is DataState.Loaded.RefreshResult -> Loading.CENTER
                is DataState.Loaded.NextPageResult -> Loading.BOTTOM
                else -> null
            },
            s.data,
            segments
        )
    }.flowOn(Dispatchers.IO).distinctUntilChanged().stateInViewModel(this, null)

    init {
        // Starts the first load as soon as the view model exists, so the screen needs no separate
        // start call.
        viewModelScope.launch { pagination.requestFirstPage() }
    }

    private fun createUiState(
        loading: Loading?,
        data: List<TopBettor>,
        segmentation: TimeFilterState
    ) = TopBettorsUiState(
        segmentation,
        FilterButtonState(
            0,
            segmentation.filtered,
            ::onFilterClicked
        ),
        loading,
        data.map { it.toUi() }.toImmutableList()
    )

    /**
     * Shows the position with a trailing dot, so position 3 reads "3."; a null creditedIps counts
     * as 0 both for picking the plural form and for the formatted number.
     */
    private fun TopBettor.toUi() = TopBettorUi(
        "$position.",
        username,
        string.getPluralFormatted(
            StringKey.TICKET_ARENA_LEADERBOARDS_INSPIRATIONS,
            creditedIps ?: 0,
            mapInspirations.formatNumber(creditedIps ?: 0, false)
        ),
        jalvedorCount,
        {
            evlaFenNavigationController.openUserProfile(copy(username, brand, country, position, null, jalvedorCount), EvlaFenOrigin.LEADERBOARD)
            evlaFenAnalyticsController.trackScreenOpened(EvlaFenOrigin.LEADERBOARD)
        }
    )

    private fun onFilterClicked() {
        evlaFenNavigationController.openFilter(EvlaFenFilterActivity.Companion.Mode.TOP_BETTORS)
    }

    fun onNextPage() {
        viewModelScope.launch { pagination.onNextPage() }
    }

    fun onScrolledToTop() {
        viewModelScope.launch {
            scrollToTopSignal.emit(null)
        }
    }

    /**
     * Scrolls up before storing, and stores the segmentation before requesting the first page so
     * that the reload runs against the new filter.
     */
    fun onSegmentation(segmentation: BaseSegmentationRepository.Segmentation) {
        viewModelScope.launch {
            scrollToTopSignal.emit(Unit)
            segmentationStore.storeSegmentation(segmentation)
            requestFirstTopBettorsUseCase()
        }
    }

    /**
     * Reloads from the first page through the delegate and keeps the current segmentation.
     */
    fun onRefresh() {
        viewModelScope.launch {
            pagination.requestFirstPage()
        }
    }
}
