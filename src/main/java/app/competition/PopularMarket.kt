/*
 * Holds a market's identifier and display name as a plain value pair.
 */
package app.competition

data class PopularMarket(
    val id: String,
    val name: String,
)
