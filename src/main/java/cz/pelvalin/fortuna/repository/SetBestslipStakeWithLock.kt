package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketOperationType
import kotlinx.coroutines.sync.withLock

/**
 * Null when there is no current jalvedor or the stake operation yields nothing.
 */
private suspend fun CombinedJalvedorRepository.setBestslipStakeWithLock(value: Double) = ticketEvents.withLock {
    val jalvedorId = getCurrentJalvedorId() ?: return@withLock null

    runTicketOperation(TicketOperationType.SET_BET_VALUE) {
        setStakeRequest(jalvedorId, value)
    }?.let { jalvedor ->
        buildOperation(jalvedor, TicketOperationType.SET_BET_VALUE)
    }
}
