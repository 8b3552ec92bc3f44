/*
 * Mutable Gson filter model; Leagues.getFilters overwrites sportId when the league has one.
 */
package app.datetime

import com.google.gson.annotations.SerializedName

data class FilterItem(
        @SerializedName("filterid")
        var id: String,
        var sportId: String = "",
        @SerializedName("nameFilter")
        var name: String?,
        var order: Int
) : Comparable<FilterItem> {
    constructor() : this("", "", "", 0)

    /**
     * Ascending by order: 2 against 5 gives -3, so it comes first.
     */
    override fun compareTo(other: FilterItem): Int = order - other.order
}
