package app.ticket.jalvedor;

/**
 * A ModelBuilder to build a TicketMessageModel.
 */
public interface TicketMessageBuilder {

    /**
     * Setters return the builder so calls can be chained.
     */
    TicketMessageBuilder setId(java.lang.CharSequence id);
    TicketMessageBuilder setMessage(java.lang.String value);

}
