/*
 * Fluent contract for configuring a ticket deposit input item. Each setter returns the builder so
 * calls can be chained, and TicketDepositSystemModel implements it by returning itself.
 */
package app.ticket.jalvedor;

import android.text.TextWatcher;

import fortuna.core.ticket.data.TicketMode;

import melnotro.ticket.Ticket;

public interface TicketDepositBuilder2 {
    TicketDepositBuilder2 setTitle(CharSequence title);

    TicketDepositBuilder2 setUserDeposit(Ticket ticket);

    TicketDepositBuilder2 setSeekBarSteps(Double[] seekBarSteps);

    TicketDepositBuilder2 setBetValue(Double balance);

    TicketDepositBuilder2 setEnableSeekBar(boolean enableSeekBar);

    TicketDepositBuilder2 setBalance(Double balance);

    TicketDepositBuilder2 setDepositTextWatcher(TextWatcher depositLoggingTextWatcher);

    TicketDepositBuilder2 setType(TicketMode type);
}
