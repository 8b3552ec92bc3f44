package app.datetime

import com.google.gson.annotations.SerializedName

data class Leagues(
        @SerializedName(value = "sportid", alternate = ["sportId"])
        private val sportid: String? = null,
        private val filters: List<FilterItem>? = null,
        val leagues: List<LeagueItem>? = null
) {
    // Stamps the league's sport id onto every filter before handing them out.
    fun getFilters(): List<FilterItem> {
        // Edits the stored filters in place. A null sportid leaves each filter's own sportId.
        filters?.forEach { filter ->
            sportid?.let {
                filter.sportId = it
            }
        }
        // A missing filter list gives an empty list, never null.
        return filters ?: listOf()
    }
}
