/*
 * Non-null record of index, enabled flag, active combination count and both stake kinds.
 */
package app.jalvedor.data

data class System(
    val index: Int,
    val enabled: Boolean,
    val activeCombinationsCount: Int,
    val systemStake: SystemStake,
    val combinationStake: CombinationStake,
)
