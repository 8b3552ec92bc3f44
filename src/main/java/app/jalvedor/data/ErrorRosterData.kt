/*
 * Holds an optional count and a from/to numeric range, all nullable.
 */
package app.jalvedor.data

data class ErrorRosterData(
    val count: Int? = null,
    val from: Double? = null,
    val to: Double? = null,
)
