/*
 * When ticket data exists but its ticket or item list is null or empty, shows that data's own
 * message above the toast anchor. The toast uses white text on a blue background with an info
 * icon.
 */
package cz.pelvalin.fortuna.activities.base

import androidx.core.content.ContextCompat
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.FtnToast
import app.ticket3.TicketData

internal suspend fun NavigationActivity<*>.showTicketItemsToast(ticketData: TicketData?) {
    // Show a toast when the ticket has no items
    if (ticketData?.ticket?.items.isNullOrEmpty() && ticketData != null) {
        FtnToast.create(
            this,
            ticketData.getTicketMessage(this).toString(),
            Pair(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.ftn_blue_middle)
            ),
            R.drawable.ic_arena_info,
            true,
        ).show(binding.toastAnchor, aboveAnchor = true)
    }
}
