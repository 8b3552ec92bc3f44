/*
 * Acts as a one-argument function reference bound to a receiver, forwarding each
 * TicketOperationResult to that fragment's onTicketChanged.
 */
package cz.pelvalin.fortuna.fragments.account

import melnotro.ticket.TicketOperationResult
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnTicketChangedReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    TicketDetailBaseFragment::class.java,
    "onTicketChanged",
    "onTicketChanged(Lfortuna/core/ticket/data/TicketOperationResult;)V",
    0,
), (TicketOperationResult) -> Unit {
    override fun invoke(p1: TicketOperationResult) = onTicketChanged(p1)

    /**
     * The receiver is cast at call time, so anything other than a TicketDetailBaseFragment throws
     * ClassCastException.
     */
    fun onTicketChanged(p0: TicketOperationResult) {
        (receiver as TicketDetailBaseFragment).onTicketChanged(p0)
    }
}
