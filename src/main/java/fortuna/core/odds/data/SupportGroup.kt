/*
 * Holds a map from string market keys to integer values.
 */
package fortuna.core.odds.data

data class SupportGroup(
    val markets: Map<String, Int>
)
