/*
 * Holds one prematch league's listing data (order, match count, favourite flag); the three
 * trailing optional fields default to null.
 */
package fortuna.core.prematch.presentation.model.countrylevel

import androidx.annotation.Keep

@Keep
data class PrematchLeague(
    val id: String,
    val name: String,
    val order: Int,
    val numberMatches: Int,
    val favourite: Boolean,
    val statsAvailable: Boolean? = null,
    val iconFileName: String? = null,
    val listUnderSport: Boolean? = null
)
