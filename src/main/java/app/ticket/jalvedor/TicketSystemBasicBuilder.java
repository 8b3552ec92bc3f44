/*
 * Declares the chained setter contract for a basic system combinations row; each setter returns
 * the builder so calls can chain.
 */
package app.ticket.jalvedor;

import fortuna.core.ticket.data.TicketKind;

import melnotro.ticket.BetInfo;

/**
 * A ModelBuilder to build a TicketSystemBasicModel.
 */
public interface TicketSystemBasicBuilder {

    TicketSystemBasicBuilder setId(java.lang.CharSequence id);
    TicketSystemBasicBuilder setBetInfos(java.util.List<BetInfo> value);
    TicketSystemBasicBuilder setKind(TicketKind value);
}
