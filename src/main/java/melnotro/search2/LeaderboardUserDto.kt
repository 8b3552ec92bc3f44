/*
 * Leaderboard entry for one user, mapped by Gson: username, country, brand, rank position,
 * creditedIps and jalvedorCount. Every field is nullable, so a missing JSON key leaves null.
 */
package melnotro.search2

import com.google.gson.annotations.SerializedName

data class LeaderboardUserDto(
    @SerializedName("username") val username: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("creditedIps") val creditedIps: Int? = null,
    @SerializedName("jalvedorCount") val jalvedorCount: Int? = null,
)
