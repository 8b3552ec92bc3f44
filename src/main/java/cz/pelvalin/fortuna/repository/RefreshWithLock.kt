package cz.pelvalin.fortuna.repository

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketOperationType
import app.jalvedor.data.SendingState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * Holds ticketEvents; yields null when no jalvedor state is fetched, otherwise Unit.
 */
private suspend fun CombinedJalvedorRepository.refreshWithLock(isForced: Boolean) = ticketEvents.withLock {
    if (isForced)
        // A forced refresh marks the jalvedor call completed first.
        jalvedorEvents.update { JalvedorRepository.JalvedorCall.Completed.INSTANCE }

    val jalvedor = fetchJalvedorState()
        ?: return@withLock null

    applyJalvedorResult(jalvedor, type = TicketOperationType.REFRESH)

    sendingState.value = SendingState("IDLE", "ACCEPT", null, getJalvedorSummary(), null)
    Unit
}
