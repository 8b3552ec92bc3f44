package melnotro.jalvedor

import fortuna.core.jalvedor.model.jalvedor.PaymentType

/**
 * The user's balances by payment type (account, points), as the betslip's payment choice shows them.
 */
data class BalanceData(
    val balances: List<Balance>? = null,
) {
    data class Balance(
        val key: PaymentType? = null,
        val amount: Double? = null,
    )
}

/** The name the betslip repository and view model use for the same balances. */
typealias Balances = BalanceData
