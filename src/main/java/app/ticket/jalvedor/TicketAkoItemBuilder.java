/*
 * Fluent setters for a ticket item row: the item, its kind, an outcome holding a list of
 * sub-market infos, and an id built from several numbers. Each returns the builder so calls can be
 * chained.
 */
package app.ticket.jalvedor;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import melnotro.result.Outcome;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;

import java.util.List;

/**
 * Builder interface of {@link TicketAkoItemModel}.
 */
public interface TicketAkoItemBuilder {

  //region Builder methods

  TicketAkoItemBuilder ticketItem(TicketItem ticketItem);

  TicketAkoItemBuilder ticketKind(TicketKind ticketKind);

  TicketAkoItemBuilder pellaDexMarkets(Outcome<List<SportcastPellaDexSubMarketInfo>> pellaDexMarkets);

  TicketAkoItemBuilder id(Number... ids);
}
