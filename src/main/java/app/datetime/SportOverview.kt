/*
 * Per-sport match count; every field may be null.
 */
package app.datetime

data class SportOverview(
    val sportId: String?,
    val nameSport: String?,
    val matchesCount: Int?
)
