/*
 * Wraps a single optional stake total, which stays null unless supplied.
 */
package app.jalvedor.data

data class StakeStructureData(
    val stakeTotal: Double? = null,
)
