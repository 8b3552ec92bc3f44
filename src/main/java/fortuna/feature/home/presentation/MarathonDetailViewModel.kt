/*
 * Builds the marathon detail state once, when the view model is created. The marathon is loaded
 * first. The first user state then picks the currency, and the mapper combines the two. Later
 * changes to the user's balance are not observed, so the state is not rebuilt.
 */
package fortuna.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.currency.domain.Currency
import melnotro.home.LoadCurrentMarathonUseCase
import melnotro.outcome.Balance
import melnotro.userstate.ObserveUserStatesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MarathonDetailViewModel(
    loadCurrentMarathon: LoadCurrentMarathonUseCase,
    observeUser: ObserveUserStatesUseCase,
    stateMapper: MarathonStateMapper,
) : ViewModel() {
    private val mutableState = MutableStateFlow<MarathonState?>(null)

    val state: StateFlow<MarathonState?> = mutableState

    init {
        viewModelScope.launch {

            // If no current marathon is loaded, the coroutine ends here and the state stays null.
            val marathon = loadCurrentMarathon.execute() ?: return@launch

            // The lambda ignores the previous state and replaces it with a freshly mapped one.
            mutableState.update { currentState ->
                val userStates = observeUser.observeUserStates().first()
                // A Balance.UserBalance state supplies its own currency. Any other state falls
                // back to Currency.DEFAULT.
                val currency = when (userStates) {
                    is Balance.UserBalance -> userStates.currency
                    else -> Currency.DEFAULT
                }
                stateMapper.mapToState(marathon, currency)
            }
        }
    }
}
