package ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * One possible win of a ticket: how many combinations win (count) and the smallest and largest
 * win, also named potentialWin and maxPotentialWin by the callers that build it.
 */
data class Prize(
    val count: Int? = null,
    val potentialWin: Double? = null,
    val maxPotentialWin: Double? = null,
) : Parcelable {
    val min: Double? get() = potentialWin
    val max: Double? get() = maxPotentialWin

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(count)
        out.writeValue(potentialWin)
        out.writeValue(maxPotentialWin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prize> = PrizeCreator()
    }

    class PrizeCreator : Parcelable.Creator<Prize> {
        override fun createFromParcel(parcel: Parcel): Prize {
            val loader = Prize::class.java.classLoader
            return Prize(parcel.readValue(loader) as Int?, parcel.readValue(loader) as Double?, parcel.readValue(loader) as Double?)
        }

        override fun newArray(size: Int): Array<Prize?> = arrayOfNulls(size)
    }
}
