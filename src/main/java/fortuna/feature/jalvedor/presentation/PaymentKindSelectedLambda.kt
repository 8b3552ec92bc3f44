/*
 * Forwards the PaymentKind a user picks to JalvedorViewModel.selectPaymentKind;
 * PaymentActionLambda builds it for handlePaymentAction.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.ticket.data.PaymentKind

internal class PaymentKindSelectedLambda(
    private val model: JalvedorViewModel,
) {
    fun onPaymentKindSelected(it: PaymentKind) {
        model.selectPaymentKind(it)
    }
}
