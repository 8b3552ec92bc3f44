/*
 * Epoxy model that shows messageHtml as styled text in an optional TextView. It parses the text
 * with Html.fromHtml in legacy mode on Android N and later, and with the older single-argument
 * call below that. If the layout lacks ticket_message, bind does nothing.
 */
package app.ticket.jalvedor

import android.os.Build
import android.text.Html
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TicketMessageAdapter() :
    EpoxyModelWithHolder<TicketMessageAdapter.MessageHolder>() {
    var messageHtml: String? = null

    override fun bind(holder: MessageHolder) {
        holder.ticketMessage?.let {
            it.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(messageHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(messageHtml)
            }
        }
    }

    inner class MessageHolder : KotlinHolder() {
        val ticketMessage: TextView? by bindOptionalView(R.id.ticket_message)
    }
}
