/*
 * Groups payout amounts: each Double defaults to 0.0, and tax defaults to null.
 */
package app.jalvedor.data

data class JalvedorPotentialPayoutDetails(
    val winGross: Double = 0.0,
    val winNet: Double = 0.0,
    val winAlt: Double = 0.0,
    val winGrossWithoutBonus: Double = 0.0,
    val tax: Tax? = null
)
