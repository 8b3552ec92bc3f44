/*
 * Optional amount and tax rate, each null by default when not supplied.
 */
package app.jalvedor.data

data class TaxData(
    val amount: Double? = null,
    val taxRate: Double? = null
)
