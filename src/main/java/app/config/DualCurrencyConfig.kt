/*
 * Groups an on/off switch, an exchange rate and the two currency codes it relates.
 */
package app.config

import fortuna.core.ticket.data.CurrencyCode

data class DualCurrencyConfig(
    val enabled: Boolean,
    val exchangeRate: Double,
    val primaryCurrency: CurrencyCode,
    val secondaryCurrency: CurrencyCode,
)
