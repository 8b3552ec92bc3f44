package melnotro.formatting

import app.util.TextFormatter

/** Decimal numbers as the legacy ticket screens show them ("1.5", or "1.50" with forced decimals). */
object NumberFormatter {
    fun formatDecimal(value: Double, forceDecimals: Boolean): String =
        with(TextFormatter) { value.formatDecimal(forceDecimals) }
}

/** Amounts as the legacy ticket screens show them, with two decimals when forced or when needed. */
object AmountFormatter {
    fun format(amount: Double, forceDecimals: Boolean): String = NumberFormatter.formatDecimal(amount, forceDecimals)

    fun formatAmount(amount: Double, forceDecimals: Boolean): String = format(amount, forceDecimals)
}
