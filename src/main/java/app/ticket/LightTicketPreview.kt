/*
 * Holds one ticket's summary for a list row and carries it across Android Parcels. writeToParcel
 * writes the fields in a fixed order, and TicketPreviewCreator.createFromParcel reads them back in
 * that same order and format, so both must change together. The secondary constructor maps
 * list-style parameter names onto the primary properties.
 */
package app.ticket

import android.os.Parcel
import android.os.Parcelable
import cz.pelvalin.fortuna.model.ticket.TicketOrigin
import cz.pelvalin.fortuna.utils.forum.ProfileVisibility
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.ticket.data.CurrencyCode
import fortuna.core.ticket.data.TicketKind

/**
 * price, prize and origin are non-null, and the reader relies on that with !!; profileVisibility
 * falls back to PUBLIC whenever it is not passed, which includes every call through the secondary
 * constructor.
 */
data class LightTicketPreview(
    val price: String,
    val prize: String,
    val ticketId: String?,
    val ticketStatus: TicketStatus?,
    val ticketKind: TicketKind?,
    val origin: String,
    val shortCode: String?,
    val stationKind: TicketOrigin?,
    val currency: CurrencyCode?,
    val profileVisibility: ProfileVisibility = ProfileVisibility.PUBLIC

) : Parcelable {

    /** A list item by the ticket lists' names: stake and possible win as formatted amounts. */
    constructor(
        stake: String,
        possibleWin: String,
        ticketId: String?,
        ticketStatus: TicketStatus?,
        ticketCPSKind: TicketKind?,
        ticketTypeName: String,
        ticketShortCode: String?,
        ticketOrigin: TicketOrigin?,
        currencyCode: CurrencyCode?,
    ) : this(
        price = stake,
        prize = possibleWin,
        ticketId = ticketId,
        ticketStatus = ticketStatus,
        ticketKind = ticketCPSKind,
        origin = ticketTypeName,
        shortCode = ticketShortCode,
        stationKind = ticketOrigin,
        currency = currencyCode,
    )

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    // Nullable enums are written as a presence flag (0/1) followed by the enum name
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(price)
        writeString(prize)
        writeString(ticketId)
        if (ticketStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Enums travel by constant name, and the reader restores them with valueOf, which
            // throws IllegalArgumentException for a name the receiving side does not know.
            writeString(ticketStatus.name)
        }
        if (ticketKind == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(ticketKind.name)
        }
        writeString(origin)
        writeString(shortCode)
        if (stationKind == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(stationKind.name)
        }
        if (currency == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(currency.name)
        }
        // profileVisibility is never null, so it is written last with no presence flag, and the
        // reader takes it as its final string.
        writeString(profileVisibility.name)
    }

    companion object {
        @JvmField
        val CREATOR = TicketPreviewCreator()
    }

    class TicketPreviewCreator : Parcelable.Creator<LightTicketPreview> {
        /**
         * Each flagged enum reads an int first; for example, a null currency left only 0, so no
         * name string follows.
         */
        override fun createFromParcel(source: Parcel) = LightTicketPreview(
            price = source.readString()!!,
            prize = source.readString()!!,
            ticketId = source.readString(),
            ticketStatus = if (source.readInt() == 0) null else TicketStatus.valueOf(source.readString()!!),
            ticketKind = if (source.readInt() == 0) null else TicketKind.valueOf(source.readString()!!),
            origin = source.readString()!!,
            shortCode = source.readString(),
            stationKind = if (source.readInt() == 0) null else TicketOrigin.valueOf(source.readString()!!),
            currency = if (source.readInt() == 0) null else CurrencyCode.valueOf(source.readString()!!),
            profileVisibility = source.readString()!!.let { ProfileVisibility.valueOf(it) }
        )

        /**
         * Parcel fills the array itself; it starts with every slot null.
         */
        override fun newArray(size: Int): Array<LightTicketPreview?> {
            return arrayOfNulls(size)
        }
    }
}
