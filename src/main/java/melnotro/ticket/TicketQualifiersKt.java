package melnotro.ticket;

import fortuna.core.ticket.data.TicketKind;

import melnotro.mz.Intrinsics;
import melnotro.qualifier.Qualifier;
import melnotro.qualifier.QualifierKt;

public final class TicketQualifiersKt {
    public static final Qualifier kind(TicketKind kind) {
        Intrinsics.l(kind, "kind");
        return QualifierKt.b(kind.name());
    }

    public static final Qualifier ticketQualifier(TicketKind kind, boolean flag) {
        Intrinsics.l(kind, "kind");
        // Uses toString, which may differ from name(). A kind printing as K with false yields
        // "Kfalse".
        return QualifierKt.b("" + kind + flag);
    }
}
