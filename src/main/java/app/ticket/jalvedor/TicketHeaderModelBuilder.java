/*
 * Chainable setters for the header row covering the mode list, chosen mode, retail flag, source
 * and subtitle; TicketHeaderHolderModel implements each by returning itself.
 */
package app.ticket.jalvedor;

import fortuna.core.ticket.data.TicketMode;
import fortuna.core.ticket.data.TicketSource;

import java.util.List;

public interface TicketHeaderModelBuilder {
    TicketHeaderModelBuilder setMode(TicketMode ticketMode);

    TicketHeaderModelBuilder setModes(List<? extends TicketMode> list);

    TicketHeaderModelBuilder setRetailTicketEnabled(boolean retailTicketEnabled);

    TicketHeaderModelBuilder setSource(TicketSource ticketSource);

    TicketHeaderModelBuilder setSubtitle(CharSequence charSequence);
}
