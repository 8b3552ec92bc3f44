/*
 * Passes each String unchanged to the fragment's onGroupHeaderClick, bound at construction.
 */
package cz.pelvalin.fortuna.fragments.ticket

internal class GroupHeaderClickHandler(private val receiver: TicketFragment)
        : (String) -> Unit by receiver::onGroupHeaderClick
