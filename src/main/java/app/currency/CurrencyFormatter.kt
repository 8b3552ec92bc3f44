package app.currency

import fortuna.core.currency.domain.Currency
import fortuna.core.numberFormat.presentation.FractionDigits

/**
 * Turns amounts and currencies into display text.
 * Built from CurrencyFormatter.java: Kotlin callers name formatAmount's arguments.
 */
interface CurrencyFormatter {
    fun currencyName(currency: Currency): String

    fun formatAmount(amount: Double, currency: Currency, fraction: FractionDigits, symbol: Boolean): String

    /** formatAmount under the names the account's balance line gives its arguments. */
    fun format(balance: Double, currency: Currency, fractionDigits: FractionDigits, simpleDot: Boolean): String =
        formatAmount(balance, currency, fractionDigits, simpleDot)
}
