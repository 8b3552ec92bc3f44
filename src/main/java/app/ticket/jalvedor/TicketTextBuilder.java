/*
 * Chainable contract for setting the title, subtitle and hint text of a ticket item.
 */
package app.ticket.jalvedor;

public interface TicketTextBuilder {
    TicketTextBuilder setTitleText(String title);

    TicketTextBuilder setSubtitleText(String subtitle);

    TicketTextBuilder setTitle(CharSequence title);

    TicketTextBuilder setHint(String hint);
}
