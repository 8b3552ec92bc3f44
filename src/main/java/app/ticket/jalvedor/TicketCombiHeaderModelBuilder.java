/*
 * Chainable setters for the combi header row, which TicketCombiHeaderHolderModel implements by
 * returning itself from each.
 */
package app.ticket.jalvedor;

import melnotro.ticket.GroupInfo;

public interface TicketCombiHeaderModelBuilder {
    TicketCombiHeaderModelBuilder setExpanded(boolean expanded);

    TicketCombiHeaderModelBuilder setGroupInfo(GroupInfo groupInfo);

    TicketCombiHeaderModelBuilder setSubtitle(CharSequence charSequence);
}
