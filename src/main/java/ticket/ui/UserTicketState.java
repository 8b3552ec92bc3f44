/*
 * Groups the user, ticket and copy sub-states for one ticket entry together with a click callback
 * for the whole entry. userState and copyState may be null, while ticketState and onClick are
 * required. Equality delegates to each sub-state's equals, and those compare all their fields, so
 * any field change inside a sub-state makes the whole entry unequal.
 */
package ticket.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UserTicketState {
    public final UserState userState;

    public final TicketState ticketState;

    public final CopyState copyState;

    public final Function0<Unit> onClick;

    /**
     * Only ticketState and onClick are null-checked; a null userState or copyState is accepted and
     * kept.
     */
    public UserTicketState(UserState userState, TicketState ticketState, CopyState copyState, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(ticketState, "ticketState");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.userState = userState;
        this.ticketState = ticketState;
        this.copyState = copyState;
        this.onClick = onClick;
    }

    public final CopyState getCopyState() {
        return this.copyState;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final TicketState getTicketState() {
        return this.ticketState;
    }

    public final UserState getUserState() {
        return this.userState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserTicketState)) {
            return false;
        }
        UserTicketState userTicketState = (UserTicketState) other;
        if (!Intrinsics.areEqual(this.userState, userTicketState.userState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketState, userTicketState.ticketState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copyState, userTicketState.copyState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, userTicketState.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserState userState = this.userState;
        // Null sub-states hash as 0. The factor 31 between fields keeps their positions distinct,
        // folding in user, ticket, copy and then the callback.
        int result = ((userState == null ? 0 : userState.hashCode()) * 31 + this.ticketState.hashCode()) * 31;
        CopyState copyState = this.copyState;
        return (result + (copyState == null ? 0 : copyState.hashCode())) * 31 + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        // A missing user or copy state shows as "null" in the output.
        return "UserTicketState(userState=" + this.userState + ", ticketState=" + this.ticketState + ", copyState=" + this.copyState + ", onClick=" + this.onClick + ")";
    }
}
