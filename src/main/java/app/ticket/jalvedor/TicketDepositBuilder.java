/*
 * Fluent setters for the deposit row: ticket, mode, slider steps, balance, user deposit, a text
 * watcher, a slider switch and a string id. The implementing model stores several of these under
 * other names, such as balance as its deposit value.
 */
package app.ticket.jalvedor;

import android.text.TextWatcher;

import fortuna.core.ticket.data.TicketMode;

import melnotro.ticket.Ticket;

/**
 * Builder interface of {@link TicketDepositHolderModel}.
 */
public interface TicketDepositBuilder {

  //region Builder methods

  TicketDepositBuilder ticket(Ticket ticket);

  TicketDepositBuilder type(TicketMode type);

  TicketDepositBuilder seekBarSteps(Double[] seekBarSteps);

  TicketDepositBuilder balance(Double balance);

  TicketDepositBuilder userDeposit(Double userDeposit);

  TicketDepositBuilder depositLoggingTextWatcher(TextWatcher depositLoggingTextWatcher);

  TicketDepositBuilder enableSeekBar(boolean enableSeekBar);

  TicketDepositBuilder id(CharSequence key);
}
