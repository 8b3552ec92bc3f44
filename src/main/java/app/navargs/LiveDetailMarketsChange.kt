/*
 * Holds one change record (an id, an optional operation, a market group id, a market and a list of
 * groups) and flattens it into a Parcel and back. writeToParcel and createFromParcel must handle
 * the fields in the same order. The list is written as a presence flag, then a size, then each
 * element.
 */
package app.navargs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import fortuna.core.odds.data.Market

data class LiveDetailMarketsChange(
    var id: String,
    val operation: String? = null,
    var marketGroupId: String,
    @SerializedName("marketHtml") var market: Market?,
    var marketGroups: List<Any?>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(operation)
        parcel.writeString(marketGroupId)
        // writeValue also records the value's type, so a null market survives the round trip and
        // readValue returns it with this class's loader.
        parcel.writeValue(market)
        val groups = marketGroups
        if (groups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groups.size)
            groups.forEach {
                parcel.writeValue(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LiveDetailMarketsChange> {
        override fun createFromParcel(parcel: Parcel): LiveDetailMarketsChange {
            val id = parcel.readString()
            val operation = parcel.readString()
            val marketGroupId = parcel.readString()
            val market = parcel.readValue(LiveDetailMarketsChange::class.java.classLoader) as Market?
            // a leading 0 marks a null list
            val marketGroups = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Any?>(size).apply {
                    repeat(size) {
                        add(parcel.readValue(LiveDetailMarketsChange::class.java.classLoader))
                    }
                }
            }
            // Only id and marketGroupId are asserted non-null, which holds for parcels written by
            // writeToParcel from a valid instance.
            return LiveDetailMarketsChange(id!!, operation, marketGroupId!!, market, marketGroups)
        }

        override fun newArray(size: Int): Array<LiveDetailMarketsChange?> {
            return arrayOfNulls(size)
        }
    }
}
