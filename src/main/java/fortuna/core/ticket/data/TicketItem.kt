/*
 * Holds one ticket leg and carries it between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must walk the fields in the same order, because a Parcel stores
 * values without names. Nullable numbers and Booleans go through writeValue and readValue so that
 * null survives the trip, strings go through writeString and readString, and the event kind
 * travels as its enum name.
 */
package fortuna.core.ticket.data

import android.os.Parcel
import android.os.Parcelable
import melnotro.ticket.BetOption

/** One leg of a ticket: the selected odd of a market of an event. */
data class TicketItem(
    val info: Int? = null,
    val marketId: Int? = null,
    val sport: String? = null,
    val sportId: Int? = null,
    val competition: String? = null,
    val competitionId: Int? = null,
    val group: String? = null,
    val ikonaApp: String? = null,
    val selectedOdd: BetOption? = null,
    val name: String? = null,
    val marketName: String? = null,
    val subName: String? = null,
    val selectedId: Int? = null,
    val eventId: String? = null,
    val active: Boolean = false,
    val channelId: Int? = null,
    val isReflex: Boolean? = null,
    val builtBetId: String? = null,
    val eventKind: TicketKind? = null,
) : Parcelable {
    /** The kind of the event, under the name that Ticket uses. */
    val kind: TicketKind?
        get() = eventKind

    /** The market of this leg; TicketSelections matches it against an odd's marketId without its prefix. */
    val itemId: Int?
        get() = marketId

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the wire order. Adding, removing or reordering a field needs
     * the same change in createFromParcel, or every later field is read into the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(info)
        out.writeValue(marketId)
        out.writeString(sport)
        out.writeValue(sportId)
        out.writeString(competition)
        out.writeValue(competitionId)
        out.writeString(group)
        out.writeString(ikonaApp)
        out.writeParcelable(selectedOdd, flags)
        out.writeString(name)
        out.writeString(marketName)
        out.writeString(subName)
        out.writeValue(selectedId)
        out.writeString(eventId)
        // active is not nullable, so a plain int 1 or 0 is written; createFromParcel treats any
        // value other than 1 as false.
        out.writeInt(if (active) 1 else 0)
        out.writeValue(channelId)
        out.writeValue(isReflex)
        out.writeString(builtBetId)
        // The kind is written by its name, or as a null string when absent. On reading, a name
        // that no TicketKind constant matches makes valueOf throw.
        out.writeString(eventKind?.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketItem> = object : Parcelable.Creator<TicketItem> {
            override fun createFromParcel(parcel: Parcel): TicketItem {
                // This class's loader is handed to readValue to read back the boxed Int and
                // Boolean values, while BetOption is read with its own class's loader.
                val loader = TicketItem::class.java.classLoader
                return TicketItem(
                    info = parcel.readValue(loader) as Int?,
                    marketId = parcel.readValue(loader) as Int?,
                    sport = parcel.readString(),
                    sportId = parcel.readValue(loader) as Int?,
                    competition = parcel.readString(),
                    competitionId = parcel.readValue(loader) as Int?,
                    group = parcel.readString(),
                    ikonaApp = parcel.readString(),
                    selectedOdd = parcel.readParcelable(BetOption::class.java.classLoader),
                    name = parcel.readString(),
                    marketName = parcel.readString(),
                    subName = parcel.readString(),
                    selectedId = parcel.readValue(loader) as Int?,
                    eventId = parcel.readString(),
                    active = parcel.readInt() == 1,
                    channelId = parcel.readValue(loader) as Int?,
                    isReflex = parcel.readValue(loader) as Boolean?,
                    builtBetId = parcel.readString(),
                    eventKind = parcel.readString()?.let { TicketKind.valueOf(it) },
                )
            }

            // Returns an array of nulls of the requested size, as the Parcelable contract asks.
            override fun newArray(size: Int): Array<TicketItem?> = arrayOfNulls(size)
        }
    }
}
