/*
 * Carries one bet's value, sum, number and marked flag across Android parcels; writeToParcel and
 * BetInfoCreator must agree on the field order of two doubles followed by two ints.
 */
package melnotro.ticket

import android.os.Parcel
import android.os.Parcelable

data class BetInfo(
    val betValue: Double,
    val betSum: Double,
    val number: Int,
    val marked: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetInfo> = BetInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(betValue)
        out.writeDouble(betSum)
        out.writeInt(number)
        out.writeInt(if (marked) 1 else 0)
    }

    class BetInfoCreator : Parcelable.Creator<BetInfo> {
        override fun createFromParcel(parcel: Parcel): BetInfo {
            // Arguments are read left to right in the order written, and any nonzero int restores
            // marked as true.
            return BetInfo(parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
