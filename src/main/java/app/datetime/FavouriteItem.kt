/*
 * Favourite entry with nullable identifiers and a count defaulting to zero.
 */
package app.datetime

data class FavouriteItem(
    val id: String? = null,
    val sportId: String? = null,
    val leagueId: String? = null,
    val ikonaApp: String? = null,
    val name: String? = null,
    val count: Int = 0
)
