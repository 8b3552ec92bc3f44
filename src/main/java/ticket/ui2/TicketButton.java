/*
 * Immutable pairing of a button label with the action run on click, with value-style equals,
 * hashCode and toString.
 */
package ticket.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TicketButton {
    public final String title;
    public final Function0<Unit> onClick;

    public TicketButton(String title, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Function0 objects that do not override equals compare by identity, so two buttons with the
     * same title but separately created click actions are unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketButton)) {
            return false;
        }
        TicketButton ticketButton = (TicketButton) obj;
        if (!Intrinsics.areEqual(this.title, ticketButton.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.onClick, ticketButton.onClick);
    }

    /**
     * Uses the usual 31-multiplier mix of both fields, consistent with equals. Neither field can
     * be null because the constructor checks both.
     */
    public int hashCode() {
        return (this.title.hashCode() * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "Button(title=" + this.title + ", onClick=" + this.onClick + ')';
    }
}
