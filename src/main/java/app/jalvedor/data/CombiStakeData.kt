/*
 * Optional stake figures per combination and per line, with a valid-line count and a calculated
 * flag.
 */
package app.jalvedor.data

data class CombiStakeData(
    val calculated: Boolean? = null,
    val numOfValidLines: Int? = null,
    val stakePerCombination: Double? = null,
    val stakePerLine: Double? = null
)
