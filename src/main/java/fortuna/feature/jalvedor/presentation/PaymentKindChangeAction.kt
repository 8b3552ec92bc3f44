/*
 * A no-argument callback that passes the payment kind captured at construction, which may be null,
 * to onPaymentTypeChanged.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.ticket.data.PaymentKind

private class PaymentKindChangeAction(
    private val onPaymentTypeChanged: (PaymentKind?) -> Unit,
    private val currentPaymentType: PaymentKind?,
) : () -> Unit {
    override fun invoke() = onPaymentTypeChanged(currentPaymentType)
}
