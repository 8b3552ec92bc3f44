/*
 * For one match, tracks whether the observed ticket results contain that match and whether it
 * already has a built bet. The outcome is exposed as a read-only state flow. Collection starts
 * from init, so the state begins updating as soon as the view model is created.
 */
package cz.pelvalin.fortuna.viewmodel

import cz.pelvalin.fortuna.model.pelladex.PellaDexState
import fortuna.core.jalvedor.domain.JalvedorRepository
import melnotro.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PellaDexInfoViewModel(
    private val matchId: String,
    private val repository: JalvedorRepository,
    appDispatchers: DispatcherProvider,
): ScopedViewModel(appDispatchers) {

    /**
     * The state stays DEFAULT until the first result arrives.
     */
    private val mutableState: MutableStateFlow<PellaDexState> = MutableStateFlow(PellaDexState.DEFAULT)

    val state: StateFlow<PellaDexState> = mutableState

    init {
        loadJalvedorData()
    }

    private fun loadJalvedorData() {
        launch {
            repository.observeResults().collectLatest { result ->
                val ticketItem = result?.ticket?.items?.firstOrNull { it.eventId == matchId }
                // A null result, ticket or item list, or no item whose eventId equals matchId,
                // gives DEFAULT. A found item with a builtBetId gives SUCCESS; otherwise the state
                // is WARNING. Each emission replaces the state, so a match that leaves the ticket
                // returns to DEFAULT.
                mutableState.value = when {
                    ticketItem == null -> {
                        PellaDexState.DEFAULT
                    }
                    ticketItem.builtBetId != null -> {
                        PellaDexState.SUCCESS
                    }
                    else -> {
                        PellaDexState.WARNING
                    }
                }
            }
        }
    }

}
