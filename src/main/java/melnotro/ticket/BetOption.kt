/*
 * Holds a betting option's optional id, name and mutable value, and parcels them with a leading
 * flag so an absent id costs no extra int.
 */
package melnotro.ticket

import android.os.Parcel
import android.os.Parcelable

data class BetOption(
    val id: Int?,
    val name: String?,
    var value: String?
) : Parcelable {

    /** An option known by its name and odds only (a retail ticket's selection). */
    constructor(name: String?, odds: String?) : this(null, name, odds)

    /**
     * This is not a constructor property, so equals, hashCode, copy and the parcel all skip it,
     * and a rebuilt option starts at 0.
     */
    var oddState: Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BetOption> = BetOptionCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag marks whether the id is present
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(value)
    }

    class BetOptionCreator: Parcelable.Creator<BetOption> {
        /**
         * The flag is read before the id, so flag 1 then 7 gives id 7, while flag 0 reads nothing
         * more for the id.
         */
        override fun createFromParcel(parcel: Parcel): BetOption =
            BetOption(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        override fun newArray(size: Int): Array<BetOption?> = arrayOfNulls(size)
    }
}
