/*
 * One search result mapped by Gson: an id, a type and event kind from the search feature's enums,
 * and a display name, icon and value.
 */
package melnotro.search2

import com.google.gson.annotations.SerializedName
import fortuna.feature.evlaFen.data.SearchEventKindDto
import fortuna.feature.evlaFen.data.SearchTypeDto

/**
 * Only indices defaults to an empty list instead of null, but Gson can still set it to null when
 * the JSON holds an explicit null.
 */
data class SearchResultDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: SearchTypeDto? = null,
    @SerializedName("eventKind") val eventKind: SearchEventKindDto? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("indices") val indices: List<IndicesDto> = emptyList(),
)
