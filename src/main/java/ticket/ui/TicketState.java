/*
 * Immutable description of one ticket for display: id, title, additional title, a type string, an
 * immutable list of TicketIcon, a TicketStatus, three LabeledValue entries (stake, odd and third)
 * and a flag for showing the title. Every reference field is required and checked in the
 * constructor. equals compares all ten fields in declaration order and hashCode folds them in the
 * same order, so states with equal fields are interchangeable as keys or when old and new state
 * are compared.
 */
package ticket.ui;

import fortuna.feature.evlaFen.presentation.TicketIcon;
import fortuna.feature.evlaFen.presentation.TicketStatus;
import app.evlafen.viewstate.LabeledValue;
import kotlin.jvm.internal.Intrinsics;

public final class TicketState {
    public final String id;

    public final String title;

    public final String titleAdditional;

    public final String type;

    public final kotlinx.collections.immutable.ImmutableList<TicketIcon> icons;

    public final TicketStatus status;

    public final LabeledValue stake;

    public final LabeledValue odd;

    public final LabeledValue third;

    public final boolean showTitle;

    /**
     * The nine reference parameters are each checked for null in parameter order, so the exception
     * names the first null one. showTitle is a primitive and is not checked.
     */
    public TicketState(String id, String title, String titleAdditional, String type, kotlinx.collections.immutable.ImmutableList<? extends TicketIcon> icons, TicketStatus status, LabeledValue stake, LabeledValue odd, LabeledValue third, boolean showTitle) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(titleAdditional, "titleAdditional");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(icons, "icons");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(stake, "stake");
        Intrinsics.checkNotNullParameter(odd, "odd");
        Intrinsics.checkNotNullParameter(third, "third");
        this.id = id;
        this.title = title;
        this.titleAdditional = titleAdditional;
        this.type = type;
        // The cast only narrows the wildcard element type; the list object passed in is kept as
        // is.
        this.icons = (kotlinx.collections.immutable.ImmutableList<TicketIcon>) icons;
        this.status = status;
        this.stake = stake;
        this.odd = odd;
        this.third = third;
        this.showTitle = showTitle;
    }

    public final kotlinx.collections.immutable.ImmutableList<TicketIcon> getIcons() {
        return this.icons;
    }

    public final String getId() {
        return this.id;
    }

    public final LabeledValue getOdd() {
        return this.odd;
    }

    public final boolean getShowTitle() {
        return this.showTitle;
    }

    public final LabeledValue getStake() {
        return this.stake;
    }

    /**
     * Fields are compared one by one, and the first mismatch returns false. icons, status and the
     * LabeledValue fields rely on their own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketState)) {
            return false;
        }
        TicketState ticketState = (TicketState) other;
        if (!Intrinsics.areEqual(this.id, ticketState.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ticketState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleAdditional, ticketState.titleAdditional)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, ticketState.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icons, ticketState.icons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, ticketState.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stake, ticketState.stake)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odd, ticketState.odd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, ticketState.third)) {
            return false;
        }
        if (this.showTitle != ticketState.showTitle) {
            return false;
        }
        return true;
    }

    public final TicketStatus getStatus() {
        return this.status;
    }

    public final LabeledValue getThird() {
        return this.third;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash. Int
        // overflow simply wraps, and the result is still a usable hash.
        int result = this.id.hashCode();
        int result2 = result * 31 + this.title.hashCode();
        int result3 = result2 * 31 + this.titleAdditional.hashCode();
        int result4 = result3 * 31 + this.type.hashCode();
        int result5 = result4 * 31 + this.icons.hashCode();
        int result6 = result5 * 31 + this.status.hashCode();
        int result7 = result6 * 31 + this.stake.hashCode();
        int result8 = result7 * 31 + this.odd.hashCode();
        int result9 = result8 * 31 + this.third.hashCode();
        // showTitle adds 1 or 0 last, so two tickets that differ only in that flag have hashes one
        // apart.
        int showTitleHash = this.showTitle ? 1 : 0;
        return result9 * 31 + showTitleHash;
    }

    public final String getTitleAdditional() {
        return this.titleAdditional;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "TicketState(id=" + this.id + ", title=" + this.title + ", titleAdditional=" + this.titleAdditional + ", type=" + this.type + ", icons=" + this.icons + ", status=" + this.status + ", stake=" + this.stake + ", odd=" + this.odd + ", third=" + this.third + ", showTitle=" + this.showTitle + ")";
    }
}
