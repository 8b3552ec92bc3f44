/*
 * Declares the chained setter contract for a live ticket controls row; each setter returns the
 * builder so calls can be strung together.
 */
package app.ticket.jalvedor;

import melnotro.ticket.Ticket;

/**
 * A ModelBuilder to build a LiveTicketControlsModel.
 */
public interface LiveTicketControlsBuilder {

    LiveTicketControlsBuilder id(java.lang.CharSequence id);
    LiveTicketControlsBuilder ticket(Ticket value);
    LiveTicketControlsBuilder points(int value);
    LiveTicketControlsBuilder logged(boolean value);

}
