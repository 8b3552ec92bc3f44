/*
 * Holds one sport's localized names, sort order and live events, loaded from JSON through Gson.
 * Instances sort by order and can be copied with a filtered event list.
 */
package app.sport.live

import com.google.gson.annotations.SerializedName
import app.live.overview.ItemFilter
import java.util.Locale

data class LiveSportData(
        @SerializedName("id") val _id: String,
        val names: Map<String, String>,
        val order: Int = 0,
        val liveEvents: MutableList<LiveEventTreeItem> = mutableListOf()
):Comparable<LiveSportData> {

    /**
     * Drops the first three characters when the id is longer than three, then uppercases. For
     * example, "xyzsoc" becomes "SOC" and "abc" becomes "ABC".
     */
    val id get() = if (_id.length > 3) _id.substring(3).uppercase(Locale.getDefault()) else _id.uppercase(Locale.getDefault())

    fun getName(locale: String) = names[locale]

    override fun compareTo(other: LiveSportData): Int {
        return order - other.order
    }

    /**
     * A null filter still copies the events into a new mutable list.
     */
    fun clone(itemFilter: ItemFilter?) = copy(liveEvents = (itemFilter?.filter(liveEvents) ?: liveEvents).toMutableList())

    val eventsCount get() = liveEvents.size
}
