/*
 * Moves one cached betslip leg, found by its selection id, into a named bet group under the
 * ticketEvents lock, via handleJalvedorResult.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketOperationType
import kotlinx.coroutines.sync.withLock

suspend fun CombinedJalvedorRepository.changeBetGroup(
    oddId: Int,
    newGroup: String,
): Void? = ticketEvents.withLock {
    // Find the leg holding the selection with the given odd id
    operationResults.value?.let {
        // Only the first matching leg changes; with no match or no jalvedorId, nothing is sent and
        // null is still returned.
        it.legs?.firstOrNull { leg -> leg.selection?.selection?.selectionId == oddId }
            ?.legId
            ?.let { legId ->
                (operationResults.value?.jalvedorId)?.let { jalvedorId ->
                    handleJalvedorResult(TicketOperationType.CHANGE_BET_GROUP) {
                        jalvedorService.setLegGroup(jalvedorId, legId.toInt(), newGroup)
                    }
                }
            }
    }
    null
}
