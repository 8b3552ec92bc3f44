package app.ticket.jalvedor;

/**
 * A ModelBuilder to build a TicketCombinationsListHeaderModel.
 */
public interface TicketCombinationsHeaderBuilder {

    /**
     * Only an id can be set; the header carries no other builder state.
     */
    TicketCombinationsHeaderBuilder setId(java.lang.CharSequence id);
}
