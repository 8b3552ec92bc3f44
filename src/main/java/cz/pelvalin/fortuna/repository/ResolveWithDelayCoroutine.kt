/*
 * Waits delayMs milliseconds, then asks the ticket service to resolve the ticket, with an empty
 * string when transactionId is null.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.TicketOperationResult
import kotlinx.coroutines.delay
import retrofit2.Response

internal class ResolveWithDelayCoroutine(
    private val delayMs: Long,
    private val repository: TicketRepository,
    private val kind: TicketKind,
    private val ticketId: String,
    private val transactionId: String?
) {
    suspend operator fun invoke(): Response<TicketOperationResult>? {
        // Suspends without blocking the thread; if the coroutine is cancelled during the wait, the
        // service is not called.
        delay(delayMs)
        return repository.ticketService.resolveTicket(kind, ticketId, transactionId.orEmpty())
    }
}
