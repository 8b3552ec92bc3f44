package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.model.ticket.Scheduler
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import app.content.TicketSelections
import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.ticket.data.TicketKind
import kotlinx.coroutines.sync.Mutex

// The accessor forms the locked ticket operations of this package (AddBetLockedAction,
// AddBetLegRequest, SchedulerEnabledAction, ...) call, over CombinedJalvedorRepository's members.

internal fun getTicketEvents(repository: CombinedJalvedorRepository): Mutex = repository.ticketEvents

internal fun getStorage(repository: CombinedJalvedorRepository): TicketSelections? = repository.ticketStorage

internal suspend fun getCurrentJalvedorId(repository: CombinedJalvedorRepository): String? =
    repository.getCurrentJalvedorId()

internal fun getJalvedorService(repository: CombinedJalvedorRepository): JalvedorService = repository.jalvedorService

internal fun getSchedulerOf(repository: CombinedJalvedorRepository): Scheduler = repository.scheduler

/** The product a leg of the given event kind is sent as; a combined kind has none. */
internal fun getProduct(kind: TicketKind): Product? = when (kind) {
    TicketKind.MAIN -> Product.PREMATCH
    TicketKind.LIVE -> Product.LIVE
    TicketKind.EGAMES -> Product.IVG
    TicketKind.COMBINED -> null
}
