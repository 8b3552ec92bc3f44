/*
 * Chainable setters for a ticket info row: an Outcome wrapping a list of sub-market info as data
 * provider, string items, the ticket kind, a subtitle and the ticket item itself.
 */
package app.ticket.jalvedor;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import melnotro.result.Outcome;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;

import java.util.List;

public interface TicketInfoModelBuilder {
    TicketInfoModelBuilder setDataProvider(Outcome<List<SportcastPellaDexSubMarketInfo>> outcome);

    TicketInfoModelBuilder setItems(List<String> list);

    TicketInfoModelBuilder setKind(TicketKind ticketKind);

    TicketInfoModelBuilder setSubtitle(CharSequence charSequence);

    TicketInfoModelBuilder setTicketItem(TicketItem ticketItem);
}
