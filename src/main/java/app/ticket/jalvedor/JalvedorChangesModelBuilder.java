package app.ticket.jalvedor;

import fortuna.core.jalvedor.model.ChangesHandlingType;

import melnotro.ticket.Ticket;

/**
 * Builder for the jalvedor changes row: handling type, ticket details, title, subtitle and
 * visibility. Setters chain.
 */
public interface JalvedorChangesModelBuilder {
    JalvedorChangesModelBuilder setChangesHandlingType(ChangesHandlingType changesHandlingType);

    JalvedorChangesModelBuilder setDetails(Ticket ticket);

    JalvedorChangesModelBuilder setSubtitle(CharSequence charSequence);

    JalvedorChangesModelBuilder setTitleRes(int i);

    JalvedorChangesModelBuilder setVisible(boolean visible);
}
