/*
 * Drives a paged list of top tickets for a screen. A pagination helper fetches pages from the
 * repository using the currently selected time span. Each loaded state becomes a UI state holding
 * the time filter, a loading position, the mapped tickets and an optional error or empty screen.
 * The first page is requested when the view model is created, and again on refresh or when the
 * time span changes. Subclasses only supply topType, which sets the analytics origin for filter
 * taps.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.model.Jalvedor
import melnotro.paging.DataState
import melnotro.illustration.Illustration
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import ticket.ui.TimeFilterButtonState
import ticket.ui.TimeFilterState
import melnotro.toptickets.TopTicketsRepository
import melnotro.toptickets.TopTicketsRequestOptions
import app.evlafen.viewstate.EmptyScreenState
import app.evlafen.viewstate.TopTicketsUiState
import melnotro.viewstate.isCashOut
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class TopTicketsViewModel(
    topTicketsRepository: TopTicketsRepository,
    private val string: LocalisationService,
    private val jalvedorStateMapper: JalvedorStateMapper,
    private val evlaFenAnalyticsController: EvlaFenAnalytics,
    private val evlaFenOrigin: EvlaFenOrigin,
    private val evlaFenAnalyticsCopyUseCase: EvlaFenSegmentationTracker,
) : ViewModel() {
    /**
     * Holds the selected span's value and starts at the year span; the first-page request and the
     * filter buttons both read it.
     */
    private val timeFilter = MutableStateFlow(TimeSpan.YEAR.value)
    private val pagination: PaginationDelegate<List<Jalvedor>> =
        PaginationDelegate(
            {
                // The lambda reads timeFilter.value each time it runs, so a later refresh picks up
                // a newly chosen span.
                topTicketsRepository.requestFirstPage(
                    options = TopTicketsRequestOptions(
                        timeFilter = timeFilter.value,
                    ),
                )
            },
            topTicketsRepository::requestNextPage,
            topTicketsRepository::observe,
        )

    abstract val topType: TopType

    /**
     * Mapping runs on the Default dispatcher, and consecutive equal UI states are dropped.
     */
    val uiState = pagination.betsFlow()
        .map { state -> state.mapUiState() }
        .flowOn(Dispatchers.Default)
        .distinctUntilChanged()

    init {
        // Loads the first page as soon as the view model exists, so collectors of uiState get data
        // without calling anything.
        viewModelScope.launch {
            pagination.requestFirstPage()
        }
    }

    fun onNextPage() {
        viewModelScope.launch {
            pagination.onNextPage()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            pagination.requestFirstPage()
        }
    }

    /**
     * A next-page result shows the spinner at the bottom and a refresh shows it at the top, while
     * error and success results show none.
     */
    private fun DataState.Loaded<List<Jalvedor>>.mapUiState(): TopTicketsUiState = TopTicketsUiState(
        createTimeFilterState(timeFilter.value),
        when (this) {
            is DataState.Loaded.ErrorResult -> null
            is DataState.Loaded.NextPageResult -> Loading.BOTTOM
            is DataState.Loaded.RefreshResult -> Loading.TOP
            is DataState.Loaded.SuccessResult -> null
        },
        data
            .map { jalvedor ->
                jalvedorStateMapper.toUserTicketState(
                    jalvedor,
                    false,
                    jalvedor.isCashOut,
                    origin = evlaFenOrigin,
                    percentage = false,
                    onCopyClicked = {
                        evlaFenAnalyticsCopyUseCase.trackSegmentation(evlaFenOrigin)
                    },
                )
            }
            .toImmutableList(),
        createErrorScreenState().takeIf { this is DataState.Loaded.ErrorResult },
        createEmptyScreenState().takeIf {
            // The empty screen needs a finished success with zero tickets; a refresh that still
            // has zero tickets shows only the top spinner.
            this is DataState.Loaded.SuccessResult && data.isEmpty()
        },
    )

    private fun createEmptyScreenState() = EmptyScreenState(
        Illustration.TICKET_ARENA,
        string.getString(StringKey.TICKET_ARENA_TOP_TICKETS_EMPTY),
        string.getString(StringKey.TICKET_ARENA_TOP_TICKETS_ERROR_EMPTY),
        null,
    )

    private fun createErrorScreenState() = EmptyScreenState(
        Illustration.TICKET_ARENA,
        string.getString(StringKey.TICKET_ARENA_TOP_TICKETS_ERROR),
        string.getString(StringKey.TICKET_ARENA_TOP_TICKETS_ERROR_SUBTITLE),
        ButtonState(
            title = string.getString(StringKey.TICKET_ARENA_ERROR_BUTTON),
            onClick = ::onRefresh,
        ),
    )

    private fun createTimeFilterState(selected: String) = TimeFilterState(
        TimeSpan.values().map {
            // A button is marked selected when its span value equals the stored filter, so exactly
            // the matching span appears active.
            TimeFilterButtonState(
                string.getString(it.resource),
                it.value == selected,
                {
                    selectTimeSpan(it)
                },
            )
        }, false,
    )

    /**
     * The filter is stored before refreshing so that the new first-page request uses the chosen
     * span.
     */
    private fun selectTimeSpan(span: TimeSpan) {
        timeFilter.value = span.value
        onRefresh()
        // The analytics origin follows the kind of top list being shown.
        evlaFenAnalyticsController.trackEventTapped(
            span.value,
            when (topType) {
                TopType.WINNERS -> EvlaFenOrigin.BIG_WIN
                TopType.LOSERS -> EvlaFenOrigin.NEAR_MISS
            },
        )
    }
}
