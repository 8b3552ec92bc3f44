/*
 * Models one branch office with its address, optional coordinates and hours for each weekday, and
 * adapts it for map clustering and list diffing. Computed getters read the device calendar on
 * every call to pick today's hours and a week order, build a display address, and give
 * diacritic-free forms of name and municipality. The ClusterItem overrides take the position from
 * geoLocation. DIFF_CALLBACK matches offices by id and compares their content by name and
 * municipality only.
 */
package melnotro.branchoffice

import androidx.recyclerview.widget.DiffUtil
import com.google.android.gms.maps.model.LatLng
import app.util.TextFormatter
import java.util.Calendar

data class BranchOffice(
    val id: String,
    var name: String?,
    val street: String?,
    var municipality: String?,
    val region: String?,
    val zipCode: String?,
    val info: String?,
    val geoLocation: Coordinates?,
    val flags: ChannelFlags?,
    val monday: BusinessHours?,
    val tuesday: BusinessHours?,
    val wednesday: BusinessHours?,
    val thursday: BusinessHours?,
    val friday: BusinessHours?,
    val saturday: BusinessHours?,
    val sunday: BusinessHours?
) : com.google.maps.android.clustering.ClusterItem {

    /**
     * Maps the current DAY_OF_WEEK to its field, so on a Wednesday this returns wednesday; it is
     * null when that day has no hours.
     */
    val actualBusinessHours: BusinessHours?
        get() =
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> sunday
                Calendar.MONDAY -> monday
                Calendar.TUESDAY -> tuesday
                Calendar.WEDNESDAY -> wednesday
                Calendar.THURSDAY -> thursday
                Calendar.FRIDAY -> friday
                Calendar.SATURDAY -> saturday
                else -> throw IllegalStateException("A day of week does not match")
            }

    /**
     * Starts with Sunday only when the default locale's first weekday is Sunday; any other first
     * day, such as Saturday, gets Monday-first order.
     */
    val businessHoursArray: Array<BusinessHours?>
        get() =
            if (Calendar.getInstance().firstDayOfWeek == Calendar.SUNDAY) {
                arrayOf(
                    sunday,
                    monday,
                    tuesday,
                    wednesday,
                    thursday,
                    friday,
                    saturday
                )
            } else {
                arrayOf(
                    monday,
                    tuesday,
                    wednesday,
                    thursday,
                    friday,
                    saturday,
                    sunday
                )
            }

    /**
     * A blank street leaves only the zip and municipality part, and a null join result becomes an
     * empty string.
     */
    val address: String
        get() = (if (street.isNullOrBlank()) zipCodeAndMunicipality else "$street, $zipCodeAndMunicipality").orEmpty()

    /**
     * Missing coordinates give 0.0 here and in longitude, indistinguishable from a real zero.
     */
    val latitude: Double
        get() = geoLocation?.latitude ?: 0.0

    val longitude: Double
        get() = geoLocation?.longitude ?: 0.0

    val zipCodeAndMunicipality: String?
        get() = with(TextFormatter) { zipCode.joinNonEmpty(municipality, " ") }

    /**
     * Fails with a NullPointerException when geoLocation is null, so the clusterer must only
     * receive offices with coordinates.
     */
    override fun getPosition(): LatLng {
        return geoLocation!!.toLatLng()
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }

    // The getter always derives the value from municipality; a set value is not read.
    var normMunicipality: String? = null
        get() = municipality?.let { TextFormatter.removeDiacritics(it) }

    // The getter always derives the value from name; a set value is not read.
    var normName: String? = null
        get() = name?.let { TextFormatter.removeDiacritics(it) }

    companion object {

        var DIFF_CALLBACK: DiffUtil.ItemCallback<BranchOffice> = object : DiffUtil.ItemCallback<BranchOffice>() {
            override fun areItemsTheSame(oldItem: BranchOffice, newItem: BranchOffice): Boolean {
                return oldItem.id == newItem.id
            }

            // Two nulls count as equal, and a non-null value must equal the new one, which makes
            // this equal to plain ==. Changes to hours, address or location are not reported as
            // content changes.
            override fun areContentsTheSame(oldItem: BranchOffice, newItem: BranchOffice): Boolean {
                return (oldItem.name == null && newItem.name == null || oldItem.name != null && oldItem.name == newItem.name) &&
                    (oldItem.municipality == null && newItem.municipality == null || oldItem.municipality != null && oldItem.municipality == newItem.municipality)
            }
        }
    }
}
