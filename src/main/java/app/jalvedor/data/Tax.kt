/*
 * Amount and tax pair; both default to 0.0 rather than null.
 */
package app.jalvedor.data

data class Tax(
    val amount: Double = 0.0,
    val tax: Double = 0.0,
)
