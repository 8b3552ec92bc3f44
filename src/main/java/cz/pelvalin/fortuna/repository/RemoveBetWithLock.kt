/*
 * Under the ticketEvents lock, drops the temporary selection from ticketStorage, then looks up the
 * leg whose selection id equals oddId and asks jalvedorService to remove it. The bet-removed
 * analytics event is sent only when runTicketOperation returns non-null, and every path returns
 * null.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.odds.data.SupportableMarket
import fortuna.core.ticket.data.TicketOperationType
import kotlinx.coroutines.sync.withLock

internal suspend fun CombinedJalvedorRepository.removeBetWithLock(info: Int, market: SupportableMarket?, oddId: Int) = ticketEvents.withLock {
    ticketStorage?.removeTemporary(info, market)

    val removedLegId = operationResults.value?.legs
        ?.firstOrNull { it.selection?.selection?.selectionId == oddId }
        ?.legId

    val jalvedorId = operationResults.value?.jalvedorId

    // Returns before any service call when no leg matches oddId or there is no jalvedor id, but
    // the temporary removal above has already happened.
    if (removedLegId == null || jalvedorId == null) return@withLock null

    runTicketOperation(TicketOperationType.REMOVE_BET) {
        jalvedorService.removeLeg(jalvedorId, removedLegId.toInt())
    }?.also {
        Analytics.trackBetRemoved(oddId, getTicketKind())
    }
    null
}
