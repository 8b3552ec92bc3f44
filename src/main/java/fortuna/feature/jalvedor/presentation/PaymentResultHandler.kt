/*
 * Turns the result of a payment options request into a place-bet call on the view model. Success
 * and Failure both lead to callPlaceBet with the same jalvedor data, user and payment kind. Only
 * Success supplies the returned options, and each path wraps onPaymentTypeChanged in its own
 * forwarder. A result that is neither triggers no call.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.domain.Result2 as JalvedorResult
import fortuna.core.ticket.data.PaymentKind
import app.jalvedor.data.Jalvedor2 as JalvedorData
import melnotro.jalvedor.BalanceData as PaymentOptions
import app.jalvedor.ui.PaymentMappingsKt.toPaymentKind
import melnotro.outcome.Balance

internal class PaymentResultHandler(
    private val jalvedorData: JalvedorData?,
    private val viewModel: JalvedorViewModel,
    private val user: Balance,
    private val onPaymentTypeChanged: (PaymentKind) -> Unit
) {

    fun invoke(result: JalvedorResult<PaymentOptions>) {
        val paymentType = jalvedorData?.paymentType
        // Missing jalvedor data or payment type falls back to an empty string.
        val paymentKind = toPaymentKind(paymentType ?: "")
        // On Success, result.data is passed on as the payment options for the bet.
        if (result is JalvedorResult.Success) {
            viewModel.callPlaceBet(
                jalvedorData,
                result.data,
                user,
                paymentKind,
                PaymentKindForwarderSuccess(onPaymentTypeChanged)
            )
        } else if (result is JalvedorResult.Failure) {
            // Failure still places the bet, but with null in place of the payment options.
            viewModel.callPlaceBet(
                jalvedorData,
                null,
                user,
                paymentKind,
                PaymentKindForwarderFailure(onPaymentTypeChanged)
            )
        }
    }
}
