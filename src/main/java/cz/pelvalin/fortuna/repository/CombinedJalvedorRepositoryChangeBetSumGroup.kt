/*
 * Sets the stake of one combination, chosen by index, on the current betslip while holding
 * ticketEvents.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketOperationType
import melnotro.ticket.TicketOperationResult
import kotlinx.coroutines.sync.withLock

suspend fun CombinedJalvedorRepository.changeBetSumGroup(
    value: Double,
    index: Int,
): TicketOperationResult? {
    return ticketEvents.withLock {
        // With no current jalvedor, the call returns null and sends nothing.
        val jalvedorId = getCurrentJalvedorId() ?: return@withLock null

        // A null answer from setCombiStake skips applyJalvedorResult and the function returns
        // null.
        jalvedorService.setCombiStake(jalvedorId, value, index)?.let {
            applyJalvedorResult(it, TicketOperationType.SET_BET_VALUE_COMBINATION)
        }
    }
}
