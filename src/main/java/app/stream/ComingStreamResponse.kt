/*
 * Gson-mapped details of an upcoming stream: team names, sport and start time, which is read from
 * matchDateZonedTime.
 */
package app.stream

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class ComingStreamResponse(
        val matchTeam1Name: String? = null,
        val matchTeam2Name: String? = null,
        @SerializedName(value = "matchDateZonedTime")
        val matchDate: DateTime? = null,
        val matchSport: String? = null
)
