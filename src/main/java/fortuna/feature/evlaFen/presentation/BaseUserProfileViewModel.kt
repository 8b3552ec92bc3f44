/*
 * Loads a user's bets page by page and turns each paging result into a BetslipsUiState exposed
 * through a StateFlow. A PaginationDelegate is built from the repository's first-page request,
 * next-page request and observe functions. The init block launches one coroutine that requests the
 * first page and another that collects paging results and rewrites the state. Each result kind
 * sets where the loading indicator shows, and the bets are mapped through jalvedorStateMapper
 * alongside an empty-screen state whose button calls onRefresh. onLoadNext and onRefresh each
 * launch a new request on viewModelScope.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.feature.evlaFen.model.Jalvedor
import fortuna.feature.evlaFen.model.JalvedorRequestOptions
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import melnotro.contracts.BaseContract
import melnotro.paging.DataState
import melnotro.uistate.BetslipsUiState
import melnotro.userprofile.UserProfileArgs
import melnotro.search.id
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseUserProfileViewModel(
    private val byWinnings: Boolean,
    private val args: UserProfileArgs,
    private val userProfileBetsListRepository: BaseContract,
    protected val jalvedorStateMapper: JalvedorStateMapper,
    protected val emptyMapper: EmptyScreenMapper,
    private val evlaFenAnalyticsCopyUseCase: EvlaFenSegmentationTracker,
) : ViewModel() {
    /**
     * Starts with no items, loading at TOP and a default empty state, so observers have a value
     * before any page arrives.
     */
    private val mutableState =
        MutableStateFlow(
            BetslipsUiState(
                emptyList(),
                Loading.TOP,
                emptyMapper.createEmptyState(),
            ),
        )

    private val pagination = PaginationDelegate(
        {
            // When byWinnings is true the request orders by WINNINGS, otherwise by STAKE; apart
            // from byWinnings, the only other set argument is the list holding the profile user's
            // id.
            val options = JalvedorRequestOptions(
                null, byWinnings, if (byWinnings) JalvedorRequestOptions.OrderBy.WINNINGS else JalvedorRequestOptions.OrderBy.STAKE, null, null, null, null, null, null, null, null, null, null, null, null,
                listOf(args.user.id), null,
            )
            userProfileBetsListRepository.requestFirstPage(options)
        },
        userProfileBetsListRepository::requestNextPage,
        userProfileBetsListRepository::observe,
    )

    val state: StateFlow<BetslipsUiState> = mutableState

    /**
     * Stays false until a SuccessResult arrives or collectBets returns, and decides whether a
     * refresh shows the loader in the center or at the top.
     */
    private var initialLoaded = false

    init {
        viewModelScope.launch {
            pagination.requestFirstPage()
        }

        viewModelScope.launch {
            pagination.collectBets { paginationResult ->
                mutableState.update { oldState ->
                    when (paginationResult) {
                        is DataState.Loaded.RefreshResult -> {
                            // For example, a RefreshResult that comes before any SuccessResult
                            // gives CENTER, while one that comes after a success gives TOP.
                            createUiState(
                                oldUiState = oldState,
                                loadingLocation = if (initialLoaded) Loading.TOP else Loading.CENTER,
                                betResults = paginationResult.data,
                                isError = false,
                            )
                        }
                        is DataState.Loaded.NextPageResult -> {
                            createUiState(
                                oldUiState = oldState,
                                loadingLocation = Loading.BOTTOM,
                                betResults = paginationResult.data,
                                isError = false,
                            )
                        }
                        is DataState.Loaded.SuccessResult -> {
                            createUiState(
                                oldUiState = oldState,
                                loadingLocation = null,
                                betResults = paginationResult.data,
                                isError = false,
                            )
                        }
                        is DataState.Loaded.ErrorResult -> {
                            // On error the items still come from the result's data, and the empty
                            // screen is built with isError set to true.
                            createUiState(
                                oldUiState = oldState,
                                loadingLocation = null,
                                betResults = paginationResult.data,
                                isError = true,
                            )
                        }
                    }
                }
                // This is set after the update, so the first successful result is itself shown
                // with loading null, and only later refreshes use TOP.
                if (paginationResult is DataState.Loaded.SuccessResult) initialLoaded = true
            }
            // Also set once collectBets returns.
            initialLoaded = true
        }
    }

    private fun createUiState(
        oldUiState: BetslipsUiState,
        loadingLocation: Loading?,
        betResults: List<Jalvedor>,
        isError: Boolean,
    ): BetslipsUiState {
        // The copy keeps the old state's other fields but fully replaces the items with the mapped
        // list. The copy action is shown only when byWinnings is false, and clicking it reports
        // args.analyticsSource to the segmentation tracker.
        return oldUiState.copy(
            items =
                betResults.map { bet ->
                    jalvedorStateMapper.toUserTicketState(
                        jalvedor = bet,
                        showUser = false,
                        showCopy = !byWinnings,
                        onCopyClicked = {
                            evlaFenAnalyticsCopyUseCase.trackSegmentation(args.analyticsSource)
                        },
                    )
                },
            loading = loadingLocation,
            emptyScreen =
                emptyMapper.createEmptyState(
                    isError = isError,
                    onButtonClick = ::onRefresh,
                ),
        )
    }

    /**
     * Each call launches its own coroutine, and calls are not de-duplicated here.
     */
    fun onLoadNext() {
        viewModelScope.launch {
            pagination.onNextPage()
        }
    }

    /**
     * This is also the empty screen's button action, passed in createUiState.
     */
    fun onRefresh() {
        viewModelScope.launch {
            pagination.requestFirstPage()
        }
    }
}
