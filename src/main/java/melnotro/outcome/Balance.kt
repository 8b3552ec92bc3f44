/*
 * Models a balance as either Unknown or a UserBalance whose id, amount and currency may each be
 * null.
 */
package melnotro.outcome

import fortuna.core.currency.domain.Currency

sealed class Balance {

    object Unknown : Balance()

    data class UserBalance(
        val userId: Int?,
        val balance: Double?,
        val currency: Currency?,
        val balanceHidden: Boolean,
    ) : Balance() {
        /**
         * Prints under the name User, not UserBalance, listing all four fields.
         */
        override fun toString(): String =
            "User(id=$userId, balance=$balance, currency=$currency, balanceHidden=$balanceHidden)"
    }
}
