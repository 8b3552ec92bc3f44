/*
 * Gson-mapped sport entry whose natural ordering sorts ascending by the mutable order field.
 */
package app.datetime

import com.google.gson.annotations.SerializedName
import melnotro.util.Cacheable

data class SportItem(
    @SerializedName("sportId") val id: String = "",
    @SerializedName("nameSport") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    var order: Int = 0,
    @Cacheable var favourite: Boolean = false,
    var numberMatches: Int = 0
) : Comparable<SportItem> {
    override fun compareTo(other: SportItem): Int {
        // Plain subtraction; e.g. order 2 versus 5 gives -3, placing this item first.
        return order - other.order
    }
}
