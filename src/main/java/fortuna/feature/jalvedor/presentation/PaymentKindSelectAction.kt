/*
 * A no-argument callback that passes the non-null payment kind captured at construction to the
 * selection handler.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.ticket.data.PaymentKind

private class PaymentKindSelectAction(
    private val onPaymentTypeSelected: (PaymentKind) -> Unit,
    private val paymentKind: PaymentKind,
) : () -> Unit {
    override fun invoke() = onPaymentTypeSelected(paymentKind)
}
