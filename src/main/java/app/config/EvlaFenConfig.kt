/*
 * Holds suggested market entries, each with an id, type, value and icon; the list itself is
 * nullable.
 */
package app.config

data class EvlaFenConfig(
    val suggestedMarkets: List<SuggestedMarket>?,
) {
    data class SuggestedMarket(
        val id: Int, val type: String, val value: String, val icon: String,
    )
}
