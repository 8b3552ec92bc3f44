/*
 * Switches the payment kind of the current jalvedor under the ticketEvents mutex, running the
 * service call through executeJalvedorOperation tagged SET_PAYMENT_KIND and converting its outcome
 * to a payment result.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketOperationType
import melnotro.ticket.TicketOperationResult
import kotlinx.coroutines.sync.withLock

private suspend fun CombinedJalvedorRepository.setPaymentKindLocked(paymentKind: PaymentKind): TicketOperationResult? = ticketEvents.withLock {
    // Without a current jalvedor nothing is sent and null is returned.
    val jalvedorId = currentJalvedorId() ?: return@withLock null

    // A null from executeJalvedorOperation stays null instead of becoming a payment result.
    executeJalvedorOperation(
        operationType = TicketOperationType.SET_PAYMENT_KIND,
    ) {
        jalvedorService.switchPaymentType(jalvedorId, paymentKind)
    }?.asPaymentTicketOperationResult(
        opType = TicketOperationType.SET_PAYMENT_KIND,
    )
}
