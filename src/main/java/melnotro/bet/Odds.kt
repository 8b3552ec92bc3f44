/*
 * Parcelable value type for a bet's option name and odds value, written and read one field after
 * another.
 */
package melnotro.bet

import android.os.Parcel
import android.os.Parcelable

/** The odds of a ticket's bet: the option's name and the odds value. */
data class Odds(
    val name: String? = null,
    val value: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is name, then value, and createFromParcel must read in that same order;
     * writeString accepts null, so missing fields stay null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Odds> = object : Parcelable.Creator<Odds> {
            override fun createFromParcel(parcel: Parcel): Odds = Odds(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Odds?> = arrayOfNulls(size)
        }
    }
}
