/*
 * Reacts to a choice of how ticket changes are handled: it reads the chosen type from the adapter,
 * reports it to analytics with the current ticket mode, then hands it to the fragment's ticket
 * view model.
 */
package cz.pelvalin.fortuna.fragments.ticket

import android.view.View
import android.widget.AdapterView
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.jalvedor.model.ChangesHandlingType
import melnotro.ticket.ui.ChangesHandlingAdapter

class ChangesHandlingListener(
    private val adapter: ChangesHandlingAdapter,
    private val fragment: QuickBetFragment,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        // A null item at this position falls back to TOLERATE.
        val handlingType = adapter.getItem(position) ?: ChangesHandlingType.TOLERATE
        Analytics.trackAcceptChanges(
            cd = "ticket_accept_changes",
            tm = fragment.ticketData?.ticket?.mode,
            changesTickets = handlingType,
        )

        fragment.ticketViewModel.setChangesHandlingType(handlingType)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // nothing to do
    }
}
