/*
 * League entry whose id reads from leagueid or leagueId and may hold nested competitions.
 */
package app.datetime

import com.google.gson.annotations.SerializedName

data class LeagueItem(
        @SerializedName(value = "leagueid", alternate = ["leagueId"])
        val leagueid: String? = null,
        val order: Int = 0,
        val competitions: List<CompetitionItem>? = null
)
