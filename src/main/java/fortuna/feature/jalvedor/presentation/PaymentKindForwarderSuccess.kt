/*
 * Wraps onPaymentTypeChanged in its own function type, and both methods pass the kind straight
 * through. PaymentResultHandler supplies it on the Success path.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.ticket.data.PaymentKind

internal class PaymentKindForwarderSuccess(
    private val onPaymentTypeChanged: (PaymentKind) -> Unit
) : (PaymentKind) -> Unit {

    fun dispatchPaymentKind(paymentKind: PaymentKind) {
        onPaymentTypeChanged.invoke(paymentKind)
    }

    override fun invoke(paymentKind: PaymentKind) {
        dispatchPaymentKind(paymentKind)
    }
}
