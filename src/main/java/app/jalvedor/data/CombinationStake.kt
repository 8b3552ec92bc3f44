/*
 * Pairs a required stake amount with a required locked flag.
 */
package app.jalvedor.data

data class CombinationStake(
    val locked: Boolean,
    val stake: Double,
)
