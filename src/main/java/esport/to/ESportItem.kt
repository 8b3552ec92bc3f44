/*
 * Holds one sport entry with its list of start times and passes it between Android components as a
 * Parcelable. writeToParcel writes the id, the name and the icon, then the start-time array.
 * ESportItemCreator reads them back in that same order, so the two must change together.
 */
package esport.to

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import cz.pelvalin.fortuna.ro.R

data class ESportItem(
    val id: String?,
    val name: String?,
    @SerializedName("ikonaApp") val icon: String?,
    val startTime: Array<Long>?
): Parcelable {
    /**
     * A null start-time array is passed on as an empty array.
     */
    val startCountDown get() = CountDownTimer2.getStartCountDown(startTime ?: arrayOf())

    // Time span between the first and the last start time, 0 when there are none
    val startsDistance get() =
        startTime?.takeIf { it.isNotEmpty() }?.let { it.last() - it.first() } ?: 0L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeArray(startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    // View id for the sport's icon; unknown icons get a freshly generated id
    fun getId(position: Int): Int {
        // Example: the icon "football" at position 0 gets esport_football_0, and at any other
        // position esport_football_1. The icon "cars" reuses the motorsport id.
        return when (icon) {
            "motorsport" -> R.id.esport_motorsport
            "horses" -> R.id.esport_horses
            "greyhounds" -> R.id.esport_greyhounds
            "football" -> if (position == 0) R.id.esport_football_0 else R.id.esport_football_1
            "tennis" -> R.id.esport_tennis
            "fortuna_cup" -> R.id.esport_fortuna_cup
            "speedway" -> R.id.esport_speedway
            "cars" -> R.id.esport_motorsport
            else -> View.generateViewId()
        }
    }

    companion object {
        @JvmField
        val CREATOR = ESportItemCreator()
    }

    class ESportItemCreator: Parcelable.Creator<ESportItem> {
        override fun createFromParcel(parcel: Parcel): ESportItem {
            val id = parcel.readString()
            val name = parcel.readString()
            val icon = parcel.readString()
            // The start times are read into a list and then turned into an array, so a restored
            // item never has a null startTime.
            val startTimeList = arrayListOf<Long>()
            parcel.readList(startTimeList, null)
            return ESportItem(
                id,
                name,
                icon,
                startTimeList.toTypedArray()
            )
        }

        override fun newArray(size: Int): Array<ESportItem?> {
            return arrayOfNulls(size)
        }

    }
}
