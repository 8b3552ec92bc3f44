/*
 * Tracker reference read by Gson, with the JSON "@class" field stored in type. trackerType maps
 * that field to a provider.
 */
package cz.pelvalin.fortuna.model.statistics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchTrackerData(
    @SerializedName("@class")
    var type: String? = "",
    val id: String? = "",
    val eventId: String? = "",
    val fightId: String? = ""
) : Serializable {
    val trackerType: MatchTrackerType? get() {
        // Needs an exact string match; null, empty or any other class gives null.
        return when (type) {
            BETRADAR_CLASS_KEY -> MatchTrackerType.BETRADAR
            IMG_CLASS_KEY -> MatchTrackerType.IMG
            else -> null
        }
    }

    companion object {
        const val BETRADAR_CLASS_KEY = ".BetradarMatchTrackerDataRestDtoV4x9x0"
        const val IMG_CLASS_KEY = ".ImgMatchTrackerDataRestDtoV4x9x0"
    }
}
