/*
 * Adds one odd as a bet leg while holding the ticket-events lock: stores the pick locally, sends a
 * leg request for the current jalvedor, applies the result and tracks the selection.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.odds.data.SupportableMarket
import fortuna.core.ticket.data.TicketOperationType
import kotlinx.coroutines.sync.withLock

internal suspend fun CombinedJalvedorRepository.addBetLocked(
    info: Int,
    oddId: Int,
    market: SupportableMarket?,
    value: Double,
    matchInfo: Map<String, Any?>?,
): Unit? =
    getTicketEvents(this).withLock {
        // The pick is stored locally before the id check, so it happens even without a current
        // jalvedor.
        getStorage(this)?.addTemporary(info, oddId, market)
        // With no current jalvedor the whole call returns null.
        val jalvedorId = getCurrentJalvedorId(this) ?: return@withLock null
        val jalvedorResult = handleJalvedorResult(TicketOperationType.ADD_BET) {
            addLegRequest(jalvedorId, oddId, market)
        }
        // Tracking runs only when both steps give non-null results, and its result is what the
        // call returns.
        jalvedorResult?.let { applyJalvedorResult(it, TicketOperationType.ADD_BET) }
            ?.let { trackSelection(oddId, value, it, matchInfo) }
    }
