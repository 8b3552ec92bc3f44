/*
 * Chainable setters for the combination row; TicketCombinationHolderModel returns its own type
 * from each.
 */
package cz.pelvalin.fortuna.adapters.ticketdetail;

public interface TicketCombinationModelBuilder {

    TicketCombinationModelBuilder setListener(BetInputAdapter.IndexedBetInfo listener);

    TicketCombinationModelBuilder setTitle(CharSequence title);

}
