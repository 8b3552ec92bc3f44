/*
 * Throttled listener that opens the tickets screen for its fixed kind; it does nothing when the
 * view or its context is null.
 */
package cz.pelvalin.fortuna.activities.base

import android.view.View
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.ticket.data.TicketKind
import melnotro.ui.ThrottledClickListener

class TicketClickListener(private val kind: TicketKind) : ThrottledClickListener() {
    override fun onSingleClick(v: View?) {
        v?.context?.let { Navigation.openTickets(it, kind) }
    }
}
