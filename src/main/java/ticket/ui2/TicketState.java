/*
 * Immutable value describing what a ticket screen shows: a title, an optional subtitle and
 * description, two required buttons and an optional bottom button. Equality, hashing and toString
 * cover all six fields, so two states match only when every text and every TicketButton match.
 * TicketButton also compares its click actions, so states built with fresh click lambdas differ
 * even when their text is identical.
 */
package ticket.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class TicketState {
    public final TicketButton bottomButton;
    public final String description;
    public final TicketButton prepareSameTicketButton;
    public final TicketButton showTicketButton;
    public final String subtitle;
    public final String title;

    /**
     * title and the two main buttons must be non-null. subtitle, description and bottomButton may
     * be null.
     */
    public TicketState(String title, TicketButton prepareSameTicketButton, TicketButton showTicketButton, String subtitle, String description, TicketButton bottomButton) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(prepareSameTicketButton, "prepareSameTicketButton");
        Intrinsics.checkNotNullParameter(showTicketButton, "showTicketButton");
        this.title = title;
        this.prepareSameTicketButton = prepareSameTicketButton;
        this.showTicketButton = showTicketButton;
        this.subtitle = subtitle;
        this.description = description;
        this.bottomButton = bottomButton;
    }

    public final TicketButton getBottomButton() {
        return this.bottomButton;
    }

    public final String getDescription() {
        return this.description;
    }

    public final TicketButton getPrepareSameTicketButton() {
        return this.prepareSameTicketButton;
    }

    public final TicketButton getShowTicketButton() {
        return this.showTicketButton;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so the nullable fields compare safely.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketState)) {
            return false;
        }
        TicketState ticketState = (TicketState) obj;
        if (!Intrinsics.areEqual(this.title, ticketState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prepareSameTicketButton, ticketState.prepareSameTicketButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTicketButton, ticketState.showTicketButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, ticketState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, ticketState.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.bottomButton, ticketState.bottomButton);
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * A 31-based polynomial over the six fields, with a null field counted as 0; int overflow
     * simply wraps. Example with title hash 1, prepare-button hash 2, show-button hash 3 and the
     * rest null: ((1*31+2)*31+3)=1026, then *31 gives 31806, *31 gives 985986, and *31 gives
     * 30565566.
     */
    public int hashCode() {
        int i;
        int hashCode = ((((this.title.hashCode() * 31) + this.prepareSameTicketButton.hashCode()) * 31) + this.showTicketButton.hashCode()) * 31;
        int i2 = 0;
        String subtitle = this.subtitle;
        if (subtitle == null) {
            i = 0;
        } else {
            i = subtitle.hashCode();
        }
        int i3 = (hashCode + i) * 31;
        String description = this.description;
        if (description != null) {
            i2 = description.hashCode();
        }
        int i4 = (i3 + i2) * 31;
        TicketButton ticketButton = this.bottomButton;
        return i4 + (ticketButton != null ? ticketButton.hashCode() : 0);
    }

    /**
     * Labels the output "State", not the class name.
     */
    public String toString() {
        return "State(title=" + this.title + ", prepareSameTicketButton=" + this.prepareSameTicketButton + ", showTicketButton=" + this.showTicketButton + ", subtitle=" + this.subtitle + ", description=" + this.description + ", bottomButton=" + this.bottomButton + ')';
    }
}
