/*
 * Sets the stake on the current jalvedor while holding the ticketEvents mutex, so it never
 * overlaps other code that locks it.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketOperationType
import melnotro.ticket.TicketOperationResult
import kotlinx.coroutines.sync.withLock

private suspend fun CombinedJalvedorRepository.setBetValueLocked(value: Double): TicketOperationResult? = ticketEvents.withLock {
    // No current jalvedor means no request and a null result.
    val jalvedorId = currentJalvedorId() ?: return@withLock null

    // A null from setStake skips conversion and returns null.
    jalvedorService.setStake(jalvedorId, value)?.asTicketOperationResult(
        opType = TicketOperationType.SET_BET_VALUE,
    )
}
