package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketOperationType
import melnotro.ticket.TicketOperationResult
import kotlinx.coroutines.sync.withLock

suspend fun CombinedJalvedorRepository.toggleBonusLocked(bonusDefinitionId: String, bonusId: String): TicketOperationResult? =
    ticketEvents.withLock {
        // The ticketEvents lock is held for the whole request. The result is null when there is no
        // current jalvedor or the operation yields nothing.
        getCurrentJalvedorId()?.let { jalvedorId ->
            runTicketOperation(TicketOperationType.TOGGLE_BONUS) {
                toggleBonusRequest(jalvedorId, bonusDefinitionId, bonusId)
            }?.buildOperation(TicketOperationType.TOGGLE_BONUS)
        }
    }
