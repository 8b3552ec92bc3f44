package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.Jalvedor
import melnotro.outcome.Balance

internal class PaymentActionLambda(
    private val model: JalvedorViewModel,
    private val jalvedor: Jalvedor,
    private val userState: Balance,
) {
    /**
     * Uses the jalvedor and balance passed at construction, not ones emitted after this lambda was
     * built.
     */
    fun invokeAction() {
        model.handlePaymentAction(
            jalvedor = jalvedor,
            userState = userState,
            onPaymentKindSelected = PaymentKindSelectedLambda(model)::onPaymentKindSelected,
        )
    }
}
