/*
 * User match from a search, mapped by Gson, with username, country, brand, jalvedorCount and
 * userIps. Unlike the start/end ranges elsewhere, highlightIndexes is a nullable list of plain
 * integers.
 */
package melnotro.search2

import com.google.gson.annotations.SerializedName

data class SearchUserResultDto(
    @SerializedName("username") val username: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("highlightIndexes") val highlightIndexes: List<Int>? = null,
    @SerializedName("jalvedorCount") val jalvedorCount: Int? = null,
    @SerializedName("userIps") val userIps: Int? = null,
)
