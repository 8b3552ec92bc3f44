/*
 * Models the ticket state as one of three subclasses: no ticket, a regular ticket or an Ssbt
 * ticket, the last two carrying a non-null ticket id. The id-carrying states compare by value,
 * while the no-ticket state keeps identity equality.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TicketState {

    public static final class NoTicketState extends TicketState {

        /**
         * equals is not overridden, so a NoTicketState made with the public constructor is not
         * equal to this instance.
         */
        public static final NoTicketState instance = new NoTicketState();

        public NoTicketState() {
        }
    }

    public static final class RegularTicketState extends TicketState {

        public final String ticketId;

        public RegularTicketState(String ticketId) {
            Intrinsics.checkNotNullParameter(ticketId, "ticketId");
            this.ticketId = ticketId;
        }

        public final String getTicketId() {
            return this.ticketId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof check keeps the two id-carrying kinds apart: a Regular and an Ssbt
            // state with the same id are never equal.
            if (!(obj instanceof RegularTicketState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ticketId, ((RegularTicketState) obj).ticketId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, which compares only the id; the id is non-null from the
            // constructor check.
            return this.ticketId.hashCode();
        }

        @Override
        public String toString() {
            return "Regular(ticketId=" + this.ticketId + ')';
        }
    }

    public static final class SsbtTicketState extends TicketState {

        public final String ticketId;

        public SsbtTicketState(String ticketId) {
            Intrinsics.checkNotNullParameter(ticketId, "ticketId");
            this.ticketId = ticketId;
        }

        public final String getTicketId() {
            return this.ticketId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SsbtTicketState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ticketId, ((SsbtTicketState) obj).ticketId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.ticketId.hashCode();
        }

        @Override
        public String toString() {
            return "Ssbt(ticketId=" + this.ticketId + ')';
        }
    }

    public TicketState() {
    }

    /**
     * Takes an unused marker argument and delegates to the no-argument constructor.
     */
    public TicketState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
