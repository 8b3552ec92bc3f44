/*
 * Fluent setters for a system ticket item row: the item, its kind, an outcome holding a list of
 * sub-market infos, and a string id. Each returns the builder for chaining.
 */
package app.ticket.jalvedor;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import melnotro.result.Outcome;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;

import java.util.List;

/**
 * Builder interface of {@link TicketSystemItemModel}.
 */
public interface TicketSystemItemBuilder {

  //region Builder methods

  TicketSystemItemBuilder ticketItem(TicketItem ticketItem);

  TicketSystemItemBuilder ticketKind(TicketKind ticketKind);

  TicketSystemItemBuilder pellaDexMarkets(Outcome<List<SportcastPellaDexSubMarketInfo>> pellaDexMarkets);

  TicketSystemItemBuilder id(CharSequence key);
}
