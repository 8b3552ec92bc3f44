/*
 * Chainable contract that sets a ticket item and a variable list of numeric values.
 */
package app.ticket.jalvedor;

import fortuna.core.ticket.data.TicketItem;

public interface TicketSystemSetter {
    TicketSystemSetter setTicket(TicketItem ticket);
    TicketSystemSetter setValues(Number... values);
}
