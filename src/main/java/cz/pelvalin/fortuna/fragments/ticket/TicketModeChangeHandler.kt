/*
 * Forwards each TicketMode unchanged to the fragment's ticketModeChanged, bound at construction.
 */
package cz.pelvalin.fortuna.fragments.ticket

import fortuna.core.ticket.data.TicketMode

internal class TicketModeChangeHandler(private val receiver: TicketFragment)
        : (TicketMode) -> Unit by receiver::ticketModeChanged
