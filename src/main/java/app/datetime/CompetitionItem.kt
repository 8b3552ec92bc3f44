/*
 * Competition entry for Gson; its id reads from either competitionid or competitionId, and
 * favourite and numberMatches default to false and zero.
 */
package app.datetime

import com.google.gson.annotations.SerializedName
import melnotro.util.Cacheable

data class CompetitionItem(
        @SerializedName(value = "competitionid", alternate = ["competitionId"])
        val competitionid: String? = null,
        val nameCompetition: String? = null,
        val order: Int? = null,
        @Cacheable
        val favourite: Boolean = false,
        val numberMatches: Int = 0
)
