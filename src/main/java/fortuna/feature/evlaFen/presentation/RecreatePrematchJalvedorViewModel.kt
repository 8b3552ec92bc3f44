/*
 * Listens from init to the recreate use case's observe() stream and turns each JALVEDOR_RECREATED
 * result into a Unit event on jalvedorRecreatedEvents, ignoring any other result. Each event
 * stream is a private MutableSharedFlow exposed as a read-only Flow.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.model.RecreatePrematchJalvedorResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import melnotro.prematchbetslip.JalvedorId
import melnotro.prematchbetslip.PrematchMarker
import melnotro.prematchbetslip.RecreateJalvedorStore
import melnotro.prematchbetslip.RecreateJalvedorUseCase

class RecreatePrematchJalvedorViewModel(
    private val isAnyPrematchJalvedorOpenedUseCase: PrematchMarker,
    private val requestRecreateJalvedor: RecreateJalvedorStore,
    observeRecreateJalvedor: RecreateJalvedorUseCase,
) : ViewModel() {
    private val _recreateRequests = MutableSharedFlow<Unit>()
    val recreateRequests: Flow<Unit> = _recreateRequests

    /**
     * With default settings there is no replay, so an event emitted while nothing collects is lost
     * rather than delivered later.
     */
    private val _jalvedorRecreatedEvents = MutableSharedFlow<Unit>()
    val jalvedorRecreatedEvents: Flow<Unit> = _jalvedorRecreatedEvents


    private val _recreateResults = MutableSharedFlow<JalvedorId>()
    val recreateResults: Flow<JalvedorId> = _recreateResults

    init {

        // Collection runs in viewModelScope and stops when the ViewModel is cleared.
        viewModelScope.launch {
            observeRecreateJalvedor.observe().collect { result ->
                when (result) {
                    RecreatePrematchJalvedorResult.JALVEDOR_RECREATED -> {
                        _jalvedorRecreatedEvents.emit(Unit)
                    }

                    else -> Unit
                }
            }
        }
    }
}
