package app.ticket.jalvedor;

import melnotro.ticket.Ticket;

/**
 * A ModelBuilder to build a LiveTicketControlsModel.
 */
public interface LiveTicketControlsBuilder {

    /**
     * Setters return the builder; the ticket, points and logged flag form the control state.
     */
    LiveTicketControlsBuilder setId(java.lang.CharSequence id);
    LiveTicketControlsBuilder setTicket(Ticket value);
    LiveTicketControlsBuilder setPoints(int value);
    LiveTicketControlsBuilder setLogged(boolean value);

}
