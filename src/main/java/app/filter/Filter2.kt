package app.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a filter
 * @param id the id of the filter
 * @param name the name of the filter
 */
data class Filter2(val id: FilterId, val name: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order is id then name. createFromParcel reads them back in exactly this order, so
        // both must change together.
        id.writeToParcel(out, flags)
        out.writeString(name)
    }

    companion object {
        /**
         * Required by Parcelable; the platform looks up this static field to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Filter2> = object : Parcelable.Creator<Filter2> {
            override fun createFromParcel(parcel: Parcel): Filter2 =
                Filter2(FilterId.CREATOR.createFromParcel(parcel), parcel.readString()!!)

            override fun newArray(size: Int): Array<Filter2?> = arrayOfNulls(size)
        }
    }
}
