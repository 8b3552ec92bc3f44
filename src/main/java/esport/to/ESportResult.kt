/*
 * One event with its result items, whose start time comes from the startTimeZonedTime key.
 */
package esport.to

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class ESportResult(
    val name: String?,
    val id: String?,
    @SerializedName("startTimeZonedTime") val startTime: DateTime?,
    val results: List<ESportResultItem>?
)
