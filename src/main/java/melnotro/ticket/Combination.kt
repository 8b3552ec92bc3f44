/*
 * Represents a named combination with optional bet value, rate, prize and result. It is parcelled
 * as the name followed by a presence flag before each nullable field. The companion object serves
 * as the CREATOR, and its reads must match the order used in writeToParcel.
 */
package melnotro.ticket

import android.os.Parcel
import android.os.Parcelable
import fortuna.core.ticket.data.Result

data class Combination(
    val name: String? = null,
    val betValue: Double? = null,
    val rate: Double? = null,
    val prize: Double? = null,
    val result: Result? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Combination> {
        override fun createFromParcel(parcel: Parcel): Combination {
            return Combination(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else Result.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<Combination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null betValue writes only 0, while 2.5 writes 1 and then 2.5.
        betValue?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }

        rate?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }

        prize?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }

        // Result is stored by its name and restored through Result.valueOf, so the constant names
        // must stay the same between writing and reading.
        result?.let {
            parcel.writeInt(1)
            parcel.writeString(result.name)
        } ?: run { parcel.writeInt(0) }
    }
}
