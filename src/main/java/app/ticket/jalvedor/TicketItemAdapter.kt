/*
 * Epoxy model for one ticket item row: an optional badge image, the item name followed by its
 * selected odd as a percentage, and the sub-name. The badge URL is fixed per model through the
 * constructor, while ticketItem is set afterwards and must be assigned before bind, or reading it
 * throws.
 */
package app.ticket.jalvedor

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.toPercentString
import fortuna.core.ticket.data.TicketItem
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.util.PictureLoader

abstract class TicketItemAdapter(
    private val imageUrl: String?
) : EpoxyModelWithHolder<TicketItemAdapter.TicketItemHolder>() {

    lateinit var ticketItem: TicketItem

    override fun bind(holder: TicketItemHolder) {

        // With no imageUrl nothing is loaded into the badge; otherwise Glide loads the URL that
        // PictureLoader builds for the original size key.
        imageUrl?.let {
            Glide
                .with(holder.badgeIcon)
                .load(
                    PictureLoader
                        .buildSizedPictureUrl(
                            holder.badgeIcon.context,
                            it,
                            "original"
                        )
                )
                .into(holder.badgeIcon)
        }

        // The safe-call chain stops at a missing selected odd or value, and toPercentString then
        // decides from that Double? whether any percentage comes back.
        val percentage = ticketItem
            .selectedOdd
            ?.value
            ?.toDouble()
            .toPercentString()
        // This already starts with a space, so the template below adds none. With no
        // percentage the name has no trailing space.
        val percentageText = if (percentage != null) " $percentage" else ""

        holder.name.text = "${ticketItem.name}$percentageText"


        holder.desc.text = ticketItem.subName
    }

    inner class TicketItemHolder : KotlinHolder() {
        val badgeIcon: ImageView by bindView(R.id.badge)
        val name: TextView by bindView(R.id.name)
        val desc: TextView by bindView(R.id.desc)
    }
}
