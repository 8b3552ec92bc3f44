/*
 * Runs a ticket operation through the repository and fills a missing ticket with the jalvedor
 * summary. It then records the phase, clears the stored state and posts the result to the
 * LiveData.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketOperationType
import melnotro.ticket.TicketOperationResult
import androidx.lifecycle.MutableLiveData

internal class PerformLiveCoroutine(
    private val repository: TicketRepository,
    private val type: TicketOperationType,
    private val ticketId: String,
    private val transactionId: String?,
    private val cancelExpired: Boolean,
    private val action: String?,
    private val data: MutableLiveData<TicketOperationResult>
) {
    suspend operator fun invoke() {
        // OTP acceptance is passed as true only when action is exactly "ACCEPT_OTP"; null or any
        // other action passes false.
        val response = repository.performDelegate(this.type, this.ticketId, this.transactionId, this.cancelExpired, this.action == "ACCEPT_OTP")
        var result = response
        // A response without a ticket gets the jalvedor summary instead.
        if (response.ticket == null) {
            result = response.copy(ticket = repository.jalvedorSummary)
        }
        repository.trackPhase(result)
        repository.clearStoredStateDelegate()
        data.postValue(result)
        // Only the first message is checked; a missing message or priority counts as 0, so it does
        // not force an update.
        if ((result.messages?.getOrNull(0)?.priority ?: 0) > 0) {
            repository.scheduler.forceUpdateIfEnabled()
        }
        repository.lastBetSysId = result.messages?.getOrNull(0)?.betSysId?.toString()
    }
}
