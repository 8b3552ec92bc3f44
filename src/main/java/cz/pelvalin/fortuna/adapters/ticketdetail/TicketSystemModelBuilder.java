/*
 * Chainable setters for the system-bet row, carrying the title, the selected options and the
 * ticket kind.
 */
package cz.pelvalin.fortuna.adapters.ticketdetail;

import fortuna.core.ticket.data.TicketKind;

public interface TicketSystemModelBuilder {

    TicketSystemModelBuilder setTitle(CharSequence title);

    TicketSystemModelBuilder setOptions(CombinationAdapter.IndexedBetInfo options);

    TicketSystemModelBuilder setKind(TicketKind ticketKind);

}
