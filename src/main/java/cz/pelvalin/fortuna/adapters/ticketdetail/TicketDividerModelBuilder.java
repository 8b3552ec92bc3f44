package cz.pelvalin.fortuna.adapters.ticketdetail;

/**
 * Chainable setters for the divider row, as its Epoxy model (TicketDividerHolderModelEpoxy)
 * implements them. Each one returns the builder.
 */
public interface TicketDividerModelBuilder {

    TicketDividerModelBuilder setTitle(CharSequence title);

}
