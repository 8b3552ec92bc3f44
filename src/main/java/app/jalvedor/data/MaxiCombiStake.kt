/*
 * Pairs a total-stake lock flag with its systems; neither field has a default.
 */
package app.jalvedor.data

data class MaxiCombiStake(
    val totalStakeLocked: Boolean,
    val systems: List<System>,
)
