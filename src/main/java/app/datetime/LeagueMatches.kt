/*
 * Gson-mapped league with its competitions; accepts both key casings for the sport and league ids.
 */
package app.datetime

import com.google.gson.annotations.SerializedName
import app.competition.CompMatchesItem

data class LeagueMatches(
    @SerializedName(value = "sportid", alternate = ["sportId"])
    val sportid: String? = null,
    val nameSport: String? = null,
    @SerializedName(value = "leagueid", alternate = ["leagueId"])
    val leagueid: String? = null,
    val nameLeague: String? = null,
    val competitions: List<CompMatchesItem>? = null,
    val category: Category2? = null
) {
    /**
     * Null when competitions is null or empty, else the first competition's icon.
     */
    val iconaApp: String?
        get() = if (competitions.isNullOrEmpty()) {
            null
        } else {
            competitions[0].iconaApp
        }

    /**
     * E.g. "1" and "Soccer" give "1Soccer"; a null name yields just sportid, which may itself be
     * null.
     */
    val uniqueId: String?
        get() = if (sportid != null && nameSport != null) {
            sportid + nameSport
        } else {
            sportid
        }
}
