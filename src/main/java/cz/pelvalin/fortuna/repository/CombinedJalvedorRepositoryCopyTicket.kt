package cz.pelvalin.fortuna.repository

import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.QrTicketData
import fortuna.core.ticket.data.TicketOperationType
import kotlinx.coroutines.sync.withLock

/**
 * Each overload holds ticketEvents, so copies cannot interleave with other jalvedor operations
 * here.
 */
suspend fun CombinedJalvedorRepository.copyTicket(ticketId: String): Void? = ticketEvents.withLock {
    handleJalvedorResult(
        TicketOperationType.IMPORT
    ) {
        // The backend's copy call answers with the new betslip, which handleJalvedorResult stores
        // as the current one.
        jalvedorService.copyTicket(ticketId)
    }
    // Always null, whatever the import yields.
    null
}

suspend fun CombinedJalvedorRepository.copyTicket(jalvedorData: Jalvedor2): Jalvedor2? =
    ticketEvents.withLock {
        handleJalvedorResult(
            TicketOperationType.IMPORT
        ) {
            jalvedorService.copyTicket(jalvedorData)
        }
    }

suspend fun CombinedJalvedorRepository.copyTicket(jalvedorTemplateData: QrTicketData): Jalvedor2? =
    ticketEvents.withLock {
        handleJalvedorResult(
            TicketOperationType.IMPORT
        ) {
            jalvedorService.copyTicket(jalvedorTemplateData)
        }
    }
