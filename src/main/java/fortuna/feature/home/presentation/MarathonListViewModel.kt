/*
 * Keeps the marathon list section in step with both the user state and the marathon list, and
 * opens a chosen marathon. Combining the two flows recomputes the section each time either one
 * emits, and the result replaces the state. Opening a marathon looks up its id, stores the match,
 * and then navigates to the details screen.
 */
package fortuna.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.currency.domain.Currency
import fortuna.feature.home.model.Marathon
import melnotro.home.MarathonNavigation
import melnotro.home.MarathonUpdateUseCase
import melnotro.home.ObserveMarathonsUseCase
import melnotro.outcome.Balance
import melnotro.state.MarathonListState
import melnotro.userstate.ObserveUserStatesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MarathonListViewModel(
    private val observeMarathons: ObserveMarathonsUseCase,
    private val stateMapper: MarathonStateMapper,
    private val observeUser: ObserveUserStatesUseCase,
    private val storeCurrentMarathon: MarathonUpdateUseCase,
    private val navigation: MarathonNavigation,
) : ViewModel() {
    /**
     * Starts from a default MarathonListState until the combined flows first emit.
     */
    private val mutableState = MutableStateFlow(
        MarathonListState()
    )

    val state: StateFlow<MarathonListState> = mutableState

    /**
     * Holds the last marathon list received by the combine block.
     */
    private var marathons: List<Marathon>? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Combine waits until both flows have emitted once. After that, each new value from
            // either flow is mapped together with the latest value of the other.
            combine(
                observeUser.observeUserStates(),
                observeMarathons.observe()
            ) { userStates, marathons ->
                this@MarathonListViewModel.marathons = marathons
                // The user counts as authenticated only for a Balance.UserBalance state.
                val isAuthenticated = userStates is Balance.UserBalance
                val currency = when (userStates) {
                    is Balance.UserBalance -> userStates.currency
                    else -> Currency.DEFAULT
                }
                stateMapper.mapSection(
                    isAuthenticated,
                    currency,
                    marathons,
                )
            }.collect { marathonState ->
                mutableState.value = marathonState
            }
        }
    }

    fun openMarathon(id: String) {
        viewModelScope.launch {
            // A fresh subscription takes only the first list. This is null if the flow completes
            // without emitting or if no marathon has this id.
            val marathon = observeMarathons.observe().firstOrNull()?.find { it.id == id }
            marathon?.let { selected ->
                storeCurrentMarathon.updateMarathon(selected)
                // The marathon is stored before navigation, so the selection is recorded before
                // the details screen opens.
                navigation.openMarathonDetails()
            }
        }
    }
}
