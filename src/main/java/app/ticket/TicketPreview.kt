/*
 * Holds one ticket's summary for a preview list, filled by Gson, which maps JSON keys via the
 * SerializedName annotations (currency also accepted as "currency"). The date helpers format
 * dateTime through TimeFormatter and turn a null result into an empty string. DIFF_CALLBACK lets
 * list diffing treat items with the same ticketID as one row, then compare their contents by
 * data-class equality.
 */
package app.ticket

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import cz.pelvalin.fortuna.utils.TimeFormatter
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.ticket.data.CurrencyCode
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import org.joda.time.DateTime

/**
 * Ticket data used for ticket preview
 */
data class TicketPreview(
        val totalPrice: Double?,
        val totalPrize: Double,
        val ticketID: String,
        val status: TicketStatus,
        val kind: TicketKind?,
        val mode: TicketMode?,
        @SerializedName("dateTimeZonedTime")
        val dateTime: DateTime?,
        val username: String?,
        val shortCode: String?,
        val oddName: String? = null,
        val oddsCount: Int? = null,
        val oddsValue: Double? = null,
        @SerializedName("currencyCode", alternate = ["currency"])
        val currencyCode: CurrencyCode? = null
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy: a copy starts
     * unselected, and selection changes never count as content changes.
     */
    var isSelected: Boolean = false

    fun getFormattedDate() = TimeFormatter.instance.formatDateTime("dd.MM.yyy", dateTime).orEmpty()

    fun getFormattedDateNoYear() = TimeFormatter.instance.formatDateTime("dd.MM.", dateTime).orEmpty()

    fun getFormattedTime() = TimeFormatter.instance.formatDateTime("HH:mm", dateTime).orEmpty()

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<TicketPreview> = object : DiffUtil.ItemCallback<TicketPreview>() {
            override fun areItemsTheSame(oldItem: TicketPreview, newItem: TicketPreview): Boolean {
                // Matching on ticketID alone lets an updated ticket keep its row in the list.
                return oldItem.ticketID == newItem.ticketID
            }

            override fun areContentsTheSame(oldItem: TicketPreview, newItem: TicketPreview): Boolean {
                // Data-class equality compares only the constructor properties, so two items that
                // differ only in isSelected count as equal here.
                return oldItem == newItem
            }
        }
    }

}
