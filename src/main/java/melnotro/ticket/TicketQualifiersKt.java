/*
 * Builds Koin named qualifiers from a TicketKind, either alone or joined with a boolean flag.
 */
package melnotro.ticket;

import fortuna.core.ticket.data.TicketKind;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

public final class TicketQualifiersKt {
    public static final Qualifier kind(TicketKind kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        return QualifierKt.named(kind.name());
    }

    public static final Qualifier ticketQualifier(TicketKind kind, boolean flag) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        // The name is the kind's string form followed by true or false; for example, a kind
        // printing as X with flag true gives Xtrue.
        return QualifierKt.named("" + kind + flag);
    }
}
