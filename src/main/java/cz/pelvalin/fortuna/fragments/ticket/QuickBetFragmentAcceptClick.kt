/*
 * Forwards the fragment's accept-changes action to its ticket view model.
 */
package cz.pelvalin.fortuna.fragments.ticket

fun QuickBetFragment.acceptChanges() {
    ticketViewModel.acceptChanges()
}
