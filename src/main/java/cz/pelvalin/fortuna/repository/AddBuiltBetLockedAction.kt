/*
 * Adds a built bet to the current jalvedor while holding the ticket-events lock, passing the
 * request through handleJalvedorResult and applying its result.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketOperationType
import melnotro.ticket.TicketOperationResult
import kotlinx.coroutines.sync.withLock

internal suspend fun CombinedJalvedorRepository.addBuiltBetLocked(jalvedorUid: String): TicketOperationResult? =
    getTicketEvents(this).withLock {
        // Without a current jalvedor nothing is sent and null is returned.
        val jalvedorId = getCurrentJalvedorId(this) ?: return@withLock null
        val jalvedorResult = handleJalvedorResult(TicketOperationType.ADD_BUILT_BET) {
            addBuiltLegRequest(jalvedorId, jalvedorUid)
        }
        // A null handled result skips the apply step, so the call returns null.
        jalvedorResult?.let { applyJalvedorResult(it, TicketOperationType.ADD_BUILT_BET) }
    }
