/*
 * Builds the screen state for a paged list of bet tickets that has a segmentation picker and a
 * filter button, and sends user actions back to the loaders and stores. A PaginationDelegate wraps
 * the first-page loader, the next-page loader and the bet stream. Its bets flow is combined with a
 * flow that turns each observed segmentation into picker items, and each change produces one State
 * on the Default dispatcher. Callbacks inside State point back into this class. Refresh and next
 * page go through the delegate, while choosing a segment stores it and reloads the first page
 * through the loader directly. Subclasses decide only what the filter button does.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.compose.ui.ods.SelectionButtonState
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationUseCase
import fortuna.feature.evlaFen.domain.base.list.SegmentationObserver
import fortuna.feature.evlaFen.domain.base.list.SegmentationStateReader
import fortuna.feature.evlaFen.domain.base.list.SegmentationStorer
import fortuna.feature.evlaFen.model.Jalvedor
import melnotro.betslips.FirstPageLoader
import melnotro.betslips.NextPageLoader
import melnotro.paging.DataState
import melnotro.illustration.Illustration
import melnotro.localisation.LocalisationService
import fortuna.core.compose.state.RadioButtonState
import melnotro.selection.SelectionItemState
import ticket.ui.FilterButtonState
import ticket.ui.UserTicketState
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import app.evlafen.viewstate.EmptyScreenState
import melnotro.viewstate.isCashOut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * When currentSegmentation is null, choosing a segment stores the default Filters() instead of the
 * filters that were active.
 */
abstract class TopBetListBaseViewModel(
    private val requestFirstBets: FirstPageLoader,
    private val requestNextBets: NextPageLoader,
    observeBets: () -> Flow<DataState.Loaded<List<Jalvedor>>>,
    mapper: JalvedorStateMapper,
    segmentationOptions: List<BaseSegmentationRepository.SegmentationType>,
    private val string: LocalisationService,
    private val storeSegmentation: SegmentationStorer,
    private val currentSegmentation: SegmentationStateReader?,
    observeSegmentation: SegmentationObserver,
    val navigationController: EvlaFenNavigator,
    private val applyFilterUseCase: BaseSegmentationUseCase,
    private val evlaFenAnalyticsController: EvlaFenAnalytics,
    private val evlaFenOrigin: EvlaFenOrigin,
    private val evlaFenAnalyticsCopyUseCase: EvlaFenSegmentationTracker,
) : ViewModel() {
    /**
     * distinctUntilChanged below compares these values with data-class equality, so every field,
     * the callbacks included, decides whether a new State reaches the collector.
     */
    data class State(
        val betslips: List<UserTicketState>,
        val filterButtonState: FilterButtonState,
        val selectionButtonState: SelectionButtonState?,
        val loadingState: Loading?,
        val onRefresh: () -> Unit,
        val onNextPage: () -> Unit,
        val onScrolledToTop: () -> Unit,
        val emptyState: EmptyScreenState?,
    )

    /**
     * Each observed segmentation rebuilds the whole item list. An item's radio button is checked
     * only when its option equals the observed segmentationType.
     */
    private val segmentation: Flow<SelectionButtonState?> = observeSegmentation.observeSegmentation().map {
        val options =
            segmentationOptions.map { option ->
                SelectionItemState(
                    string.getString(segmentationKey(option)),
                    
                        RadioButtonState(
                            option == it.segmentationType,
                        ),
                    {
                        // The copy passes the picked option and the current filters by position,
                        // but onSegmentation replaces the filters with what currentSegmentation
                        // reads, so only the type is kept. Tracking runs once the coroutine is
                        // launched, not after storing finishes.
                        onSegmentation(
                            it.copy(
                                option, it.filters,
                            ),
                        )
                        evlaFenAnalyticsController.trackTabSelected(option.name, evlaFenOrigin)
                    },
                )
            }

        // no selection button when there is nothing to choose from
        SelectionButtonState(
            title = string.getString(StringKey.TICKET_ARENA_SEGMENTATION_TITLE),
            isFiltered = it.isFiltered(),
            filterCount = it.countActiveFilters(),
            items = options,
        ).takeIf { segmentationOptions.isNotEmpty() }
    }.flowOn(Dispatchers.Default)

    /**
     * This must stay declared above state. Property initializers run in order, and state calls
     * getBetsFlow() while it is being constructed.
     */
    private val pagination =
        PaginationDelegate(
            requestFirstBets::loadPage,
            requestNextBets::loadNextPage,
            observeBets::invoke,
        )

    val state: Flow<State> = combine(pagination.getBetsFlow(), segmentation) { betsState, segmentation ->
        val betslips = betsState.data.distinctBy { it.id.value }
        // A refresh shows the top indicator, a next-page load shows the bottom one, and finished
        // or failed loads show none.
        val loadingState =
            when (betsState) {
                is DataState.Loaded.RefreshResult -> Loading.TOP
                is DataState.Loaded.NextPageResult -> Loading.BOTTOM
                is DataState.Loaded.ErrorResult, is DataState.Loaded.SuccessResult -> null
            }
        // With no segmentation options the picker state is null, so the button falls back to a
        // count of 0 and not filtered.
        val filterButton =
            FilterButtonState(
                segmentation?.filterCount ?: 0,
                segmentation?.isFiltered ?: false,
                ::onFilterClicked,
            )
        // This is built for every emission, even when betslips is not empty. Only ErrorResult
        // picks the error variant, whose button retries through onRefresh. Every other result
        // offers clearing the filters.
        val emptyState =
            when (betsState) {
                !is DataState.Loaded.ErrorResult ->
                    EmptyScreenState(
                        Illustration.NO_RESULT,
                        string.getString(StringKey.TICKET_ARENA_FILTER_NO_RESULT),
                        string.getString(StringKey.TICKET_ARENA_FILTER_NO_RESULT_SUBTITLE),
                        ButtonState(
                            string.getString(StringKey.TICKET_ARENA_FILTER_NO_RESULT_BUTTON),
                            onClick = ::clearFilter,
                        ),
                    )

                else ->
                    EmptyScreenState(
                        Illustration.ERROR,
                        string.getString(StringKey.TICKET_ARENA_ERROR),
                        string.getString(StringKey.TICKET_ARENA_ERROR_SUBTITLE),
                        ButtonState(
                            string.getString(StringKey.TICKET_ARENA_ERROR_BUTTON),
                            onClick = ::onRefresh,
                        ),
                    )
            }

        // Owners are hidden when the origin marks tickets anonymous. Copy is offered only for
        // cash-out tickets, and clicking it only records tracking.
        State(
            betslips =
                betslips.map { jalvedor ->
                    mapper.toUserTicketState(
                        jalvedor,
                        showUser = evlaFenOrigin.anonymousTicketOwner.not(),
                        showCopy = jalvedor.isCashOut,
                        origin = evlaFenOrigin,
                        onCopyClicked = {
                            evlaFenAnalyticsCopyUseCase.trackSegmentation(evlaFenOrigin)
                        },
                    )
                },
            filterButtonState = filterButton,
            selectionButtonState = segmentation,
            loadingState = loadingState,
            onRefresh = ::onRefresh,
            onNextPage = ::onNextPage,
            onScrolledToTop = ::onScrollToTop,
            emptyState = emptyState,
        )
    }.flowOn(Dispatchers.Default).distinctUntilChanged()

    /**
     * Because this when is used as an expression, it must cover every segmentation type, so a new
     * type needs its own key here.
     */
    private fun segmentationKey(segmentationType: BaseSegmentationRepository.SegmentationType): StringKey =
        when (segmentationType) {
            BaseSegmentationRepository.SegmentationType.STAKE -> StringKey.TICKET_ARENA_SEGMENTATION_STAKE
            BaseSegmentationRepository.SegmentationType.ATTRACTIVITY -> StringKey.TICKET_ARENA_SEGMENTATION_ATTRACTIVITY
            BaseSegmentationRepository.SegmentationType.ODDS -> StringKey.TICKET_ARENA_SEGMENTATION_ODDS
            BaseSegmentationRepository.SegmentationType.JALVEDOR_INSPIRATIONS -> StringKey.TICKET_ARENA_SEGMENTATION_JALVEDOR_INSPIRATIONS
            BaseSegmentationRepository.SegmentationType.TOP_BETTORS -> StringKey.TICKET_ARENA_SEGMENTATION_USER_IPS
            BaseSegmentationRepository.SegmentationType.WINNINGS -> StringKey.TICKET_ARENA_SEGMENTATION_WINNINGS
        }

    /**
     * The scroll signal is emitted before the store and the reload, so the list jumps to the top
     * first. The reload calls the first-page loader itself, not pagination.requestFirstPage().
     */
    fun onSegmentation(segmentation: BaseSegmentationRepository.Segmentation) {
        viewModelScope.launch {
            scrollToTopEvents.emit(Unit)
            val oldFilters = currentSegmentation?.readFilters() ?: BaseSegmentationRepository.Filters()
            storeSegmentation.storeSegmentation(
                segmentation.copy(
                    segmentation.segmentationType, oldFilters,
                ),
            )

            // refetch data with the new segmentation
            requestFirstBets.loadPage()
        }
    }

    /**
     * This is reached from the no-result button. It resets to default Filters() through the use
     * case and starts no reload itself.
     */
    private fun clearFilter() {
        viewModelScope.launch {
            applyFilterUseCase.applyFilters(BaseSegmentationRepository.Filters())
        }
    }

    /**
     * Each call launches its own coroutine, so rapid calls can overlap unless the delegate guards
     * against that.
     */
    fun onNextPage() {
        viewModelScope.launch {
            pagination.onNextPage()
        }
    }

    /**
     * The subclass decides what tapping the filter button does. FilterButtonState receives this as
     * its click handler.
     */
    abstract fun onFilterClicked()

    /**
     * There is no replay, so emit waits until current collectors take the value, and a value
     * emitted with no collector is lost. Unit means the segmentation changed and null means the
     * user reached the top.
     */
    private val scrollToTopEvents = MutableSharedFlow<Unit?>()
    val scrollToTopFlow: Flow<Unit?> = scrollToTopEvents

    private fun onScrollToTop() {
        viewModelScope.launch {
            scrollToTopEvents.emit(null)
        }
    }

    /**
     * Runs when the user asks for a refresh and when the error screen's retry button is tapped.
     */
    fun onRefresh() {
        viewModelScope.launch {
            pagination.requestFirstPage()
        }
    }

    /**
     * As the last initializer, this runs after pagination and state exist, so the first page is
     * requested once when the view model is created.
     */
    init {
        viewModelScope.launch {
            pagination.requestFirstPage()
        }
    }
}
