/*
 * Drives the history screen by combining an observed list result with the login flag into one
 * screen state. That state is a StateFlow tied to this view model, starting as Empty. Loads are
 * started separately, on each login-state emission, on manual refresh, on resume and on next-page
 * requests, and their results reach the screen only through the observed flow. Error states carry
 * button callbacks that lead to login navigation, home navigation or onRefresh.
 */
package fortuna.feature.jalvedorHistory.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import melnotro.usecase2.FetchListUseCase
import melnotro.usecase2.ObserveDataUseCase
import melnotro.usecase2.RefreshUseCase
import melnotro.betsliphistory.JalvedorHistoryCardMapper
import melnotro.betsliphistory.LifecycleStateFlows
import melnotro.illustration.ErrorIcon
import melnotro.localisation.LocalisationService
import app.match.callbacks.MatchCallback
import melnotro.result2.Result2
import melnotro.userstate.BooleanFlowSupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class JalvedorHistoryViewModel(
    private val jalvedorHistoryScreenStateMapper: JalvedorHistoryCardMapper,
    private val getJalvedorHistory: FetchListUseCase,
    private val loadJalvedorHistoryNextPage: RefreshUseCase,
    private val observeIsUserLoggedIn: BooleanFlowSupplier,
    private val jalvedorNavigation: MatchCallback,
    private val observeJalvedorHistory: ObserveDataUseCase,
    private val onNavigateToHomePage: () -> Unit,
    private val stringUseCase: LocalisationService,
) : ViewModel() {

    /**
     * Holds the latest next-page request so that a new request cancels one still running. Other
     * loads are not tracked here.
     */
    private var job: Job? = null

    val state: StateFlow<JalvedorHistoryState> = LifecycleStateFlows.toStateFlow(
        combine(
            observeJalvedorHistory.observeItems(),
            observeIsUserLoggedIn.invoke()
        ) { result, isLoggedIn ->
            when {
                // Login is checked first, so a logged-out user sees the login prompt even when a
                // list result is present.
                !isLoggedIn -> JalvedorHistoryState.Error(
                    ErrorIcon.NOT_LOGGED_IN,
                    stringUseCase.getString(StringKey.JALVEDOR_HISTORY_ERROR_NOT_LOGGED_IN),
                    stringUseCase.getString(StringKey.JALVEDOR_HISTORY_ERROR_NOT_LOGGED_IN_DESCRIPTION),
                    ButtonState(stringUseCase.getString(StringKey.CLIENT_LOGIN)) {
                        jalvedorNavigation.openLogin()
                    }
                )
                result is Result2.Success && result.value.betslips.isNotEmpty() -> JalvedorHistoryState.Data(
                    result.value.betslips.map { jalvedorHistoryScreenStateMapper.toCardItem(it) },
                    result.value.hasMorePages
                )
                // A successful but empty list falls through to the no-tickets error instead of an
                // empty Data state.
                result is Result2.Success -> JalvedorHistoryState.Error(
                    ErrorIcon.NO_TICKETS,
                    stringUseCase.getString(StringKey.JALVEDOR_HISTORY_ERROR_NO_TICKETS),
                    stringUseCase.getString(StringKey.JALVEDOR_HISTORY_ERROR_NO_TICKETS_DESCRIPTION),
                    ButtonState(stringUseCase.getString(StringKey.JALVEDOR_HISTORY_GO_TO_HOME_PAGE)) {
                        onNavigateToHomePage.invoke()
                    }
                )
                // On Failure the reload button calls onRefresh, and the new result arrives through
                // the observed flow. Results that are neither Success nor Failure map to Empty.
                result is Result2.Failure -> JalvedorHistoryState.Error(
                    ErrorIcon.LOAD_FAILED,
                    stringUseCase.getString(StringKey.JALVEDOR_HISTORY_ERROR_LOAD_FAILED),
                    stringUseCase.getString(StringKey.JALVEDOR_HISTORY_ERROR_LOAD_FAILED_DESCRIPTION),
                    ButtonState(stringUseCase.getString(StringKey.JALVEDOR_HISTORY_RELOAD)) {
                        onRefresh()
                    }
                )
                else -> JalvedorHistoryState.Empty.INSTANCE
            }
        }.flowOn(Dispatchers.Default),
        this,
        JalvedorHistoryState.Empty.INSTANCE
    )

    init {
        // Reload the history whenever the login state changes
        viewModelScope.launch {
            // Each emitted login value starts a full fetch, and the combined state picks up the
            // new result.
            observeIsUserLoggedIn.invoke().collect {
                getJalvedorHistory.fetchList()
            }
        }
    }

    fun loadNextPage() {
        // Cancelling the previous job keeps at most one next-page refresh from this method running
        // at a time.
        job?.cancel()
        job = viewModelScope.launch {
            loadJalvedorHistoryNextPage.refresh()
        }
    }

    fun onJalvedorClick(id: String) {
        jalvedorNavigation.openTicketDetail(id)
    }

    fun viewOnResume() {
        viewModelScope.launch {
            // This reads only the current values. It fetches again when the user is logged in and
            // the screen is not showing Data, for example after an earlier failure or an empty
            // list.
            val isLoggedIn = observeIsUserLoggedIn.invoke().first()
            val currentState = state.first()
            if (isLoggedIn && currentState !is JalvedorHistoryState.Data) {
                onRefresh()
            }
        }
    }

    fun onRefresh() {
        // This launch is not tracked by job, so repeated calls can overlap with each other and
        // with next-page loads.
        viewModelScope.launch {
            getJalvedorHistory.fetchList()
        }
    }
}
