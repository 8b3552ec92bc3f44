package fortuna.core.ticket.data

import android.os.Parcel
import android.os.Parcelable
import melnotro.ticket.BetOption

/** One leg of a ticket: the selected odd of a market of an event. */
data class TicketItem(
    val info: Int? = null,
    val marketId: Int? = null,
    val sportName: String? = null,
    val sportId: Int? = null,
    val tournamentName: String? = null,
    val tournamentId: Int? = null,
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
    val itemId: String? = null,
    val eventKind: TicketKind? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(info)
        out.writeValue(marketId)
        out.writeString(sportName)
        out.writeValue(sportId)
        out.writeString(tournamentName)
        out.writeValue(tournamentId)
        out.writeString(group)
        out.writeString(ikonaApp)
        out.writeParcelable(selectedOdd, flags)
        out.writeString(name)
        out.writeString(marketName)
        out.writeString(subName)
        out.writeValue(selectedId)
        out.writeString(eventId)
        out.writeInt(if (active) 1 else 0)
        out.writeValue(channelId)
        out.writeValue(isReflex)
        out.writeString(itemId)
        out.writeString(eventKind?.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketItem> = object : Parcelable.Creator<TicketItem> {
            override fun createFromParcel(parcel: Parcel): TicketItem {
                val loader = TicketItem::class.java.classLoader
                return TicketItem(
                    info = parcel.readValue(loader) as Int?,
                    marketId = parcel.readValue(loader) as Int?,
                    sportName = parcel.readString(),
                    sportId = parcel.readValue(loader) as Int?,
                    tournamentName = parcel.readString(),
                    tournamentId = parcel.readValue(loader) as Int?,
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
                    itemId = parcel.readString(),
                    eventKind = parcel.readString()?.let { TicketKind.valueOf(it) },
                )
            }

            override fun newArray(size: Int): Array<TicketItem?> = arrayOfNulls(size)
        }
    }
}
