/*
 * Carries optional selling status, price and odds value, each null by default.
 */
package app.jalvedor.data

data class EarlyCashoutInfo(
    val sellingStatus: Int? = null,
    val sellingPrice: Double? = null,
    val sellingOddsValue: Double? = null
)
