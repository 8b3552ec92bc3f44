package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.persistence.PersistentData
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.network.apiCall
import fortuna.core.ticket.data.TicketOperationPhase
import fortuna.core.ticket.data.TicketOperationType
import melnotro.a00.j0
import app.jalvedor.data.Jalvedor2
import melnotro.d00.MutableStateFlow
import melnotro.dispatch.DispatcherProvider
import app.contracts.SupportableMarketRepository
import melnotro.result.Outcome
import app.ticket3.TicketData
import retrofit2.Response

class CombinedJalvedorRepository(
    private val dispatcherProvider: DispatcherProvider,
    private val persistentData: PersistentData
) : JalvedorRepository, SupportableMarketRepository, j0 {

    /**
     * Starts as Completed, so no call appears pending before the first request.
     */
    private val operationState = MutableStateFlow<JalvedorRepository.JalvedorCall>(JalvedorRepository.JalvedorCall.Completed)
    private val selectedIds: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    private val ticketState = MutableStateFlow(TicketData())

    /**
     * A null initialStake is passed to the service unchanged.
     */
    private suspend fun createJalvedor(initialStake: Double?): Outcome<Jalvedor2> {
        return apiCall {
            jalvedorService.createJalvedor(initialStake)
        }
    }

    // Drops the stored jalvedor id of the active mode before reloading with the new stake.
    override suspend fun updateStake(stake: Double?) {
        if (isEnabled()) {
            persistentData.setFastJalvedorId(null)
        } else {
            persistentData.setJalvedorId(null)
        }
        reloadJalvedor(stake)
    }

    private suspend fun executeJalvedorApi(
        type: TicketOperationType,
        phase: TicketOperationPhase,
        block: suspend () -> Response<Jalvedor2>
    ): Jalvedor2? {
        // Loading is published before the request starts and this method never sets it back, so
        // the outcome goes on to handleJalvedorResult along with its type and phase.
        operationState.value = JalvedorRepository.JalvedorCall.Loading
        val outcome = apiCall {
            block()
        }
        return handleJalvedorResult(type, phase, outcome)
    }

    companion object
}
