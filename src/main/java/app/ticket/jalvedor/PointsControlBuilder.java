package app.ticket.jalvedor;

import melnotro.ticket.Ticket;

/**
 * A ModelBuilder to build a PointsControlModel.
 */
public interface PointsControlBuilder {

    /**
     * Ids are given as text; the other setters carry the ticket, points and logged flag.
     */
    PointsControlBuilder setId(CharSequence id);
    PointsControlBuilder setTicket(Ticket value);
    PointsControlBuilder setPoints(int value);
    PointsControlBuilder setLogged(boolean value);
}
