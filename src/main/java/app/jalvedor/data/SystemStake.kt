/*
 * Stake amount paired with a locked flag; both are required and non-null.
 */
package app.jalvedor.data

data class SystemStake(
    val locked: Boolean,
    val stake: Double,
)
