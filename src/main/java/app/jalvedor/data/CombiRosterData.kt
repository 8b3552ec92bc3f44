/*
 * Holds one combination row: its name, odd, stake, winning, accumulated winning and
 * CombinationResult, each nullable and defaulting to null.
 */
package app.jalvedor.data

import fortuna.core.jalvedor.model.jalvedor.CombinationResult

data class CombiRosterData(
    val name: String? = null,
    val odd: Double? = null,
    val stake: Double? = null,
    val winning: Double? = null,
    val falcAccumulatedWinning: Double? = null,
    val combinationResult: CombinationResult? = null
)
