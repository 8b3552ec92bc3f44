/*
 * Declares the chained setter contract for a combination deposit row; each setter returns the
 * builder, so ticket, mode, seek bar and deposit values can be set in one expression.
 */
package app.ticket.jalvedor;

import fortuna.core.ticket.data.TicketMode;

import melnotro.ticket.Ticket;

/**
 * A ModelBuilder to build a TicketDepositCombiModel.
 */
public interface TicketDepositCombiBuilder {

    TicketDepositCombiBuilder setId(java.lang.CharSequence id);
    TicketDepositCombiBuilder setTicket2(Ticket value);
    TicketDepositCombiBuilder setType(TicketMode value);
    TicketDepositCombiBuilder setSeekBarSteps(java.lang.Double[] value);
    TicketDepositCombiBuilder setUserDeposit(java.lang.Double value);
    TicketDepositCombiBuilder setDepositLoggingTextWatcher(android.text.TextWatcher value);
    TicketDepositCombiBuilder setBalance(java.lang.Double value);
    TicketDepositCombiBuilder setEnableSeekBar(boolean value);
}
