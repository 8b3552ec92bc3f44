/*
 * Nullable start and end positions mapped by Gson; a search result holds a list of these as its
 * indices.
 */
package melnotro.search2

import com.google.gson.annotations.SerializedName

data class IndicesDto(
    @SerializedName("start") val start: Int? = null,
    @SerializedName("end") val end: Int? = null,
)
