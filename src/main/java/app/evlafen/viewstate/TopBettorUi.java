/*
 * Represents one row of the top bettors list as an immutable value carrying the row's display
 * text, a count and a click callback. Equality and hashing cover all five fields, including the
 * callback. Two rows with identical text are therefore equal only when their onClick objects are
 * equal too.
 */
package app.evlafen.viewstate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * One row of the top bettors list. position and creditedIps are held as display strings, and
 * jalvedorCount is the only numeric field.
 */
public final class TopBettorUi {
    public final String position;
    public final String username;
    public final String creditedIps;
    public final int jalvedorCount;
    /**
     * The class only stores this callback; nothing here calls it.
     */
    public final Function0<Unit> onClick;

    /**
     * The three strings and onClick are null-checked. jalvedorCount has no range check, so zero or
     * negative counts are accepted.
     */
    public TopBettorUi(
            String position,
            String username,
            String creditedIps,
            int jalvedorCount,
            Function0<Unit> onClick
    ) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(creditedIps, "creditedIps");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.position = position;
        this.username = username;
        this.creditedIps = creditedIps;
        this.jalvedorCount = jalvedorCount;
        this.onClick = onClick;
    }

    public final int getJalvedorCount() {
        return jalvedorCount;
    }

    public final String getCreditedIps() {
        return creditedIps;
    }

    public final Function0<Unit> getOnClick() {
        return onClick;
    }

    public final String getPosition() {
        return position;
    }

    public final String getUsername() {
        return username;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopBettorUi)) {
            return false;
        }
        TopBettorUi other = (TopBettorUi) o;
        if (!Intrinsics.areEqual(this.position, other.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditedIps, other.creditedIps)) {
            return false;
        }
        // The count is compared as a primitive int, so no null case arises.
        if (this.jalvedorCount != other.jalvedorCount) {
            return false;
        }
        // Unless the function object overrides equals, this is a reference comparison. Rebuilding
        // a row with a fresh lambda then makes it unequal to the previous row even when every text
        // field matches.
        return Intrinsics.areEqual(this.onClick, other.onClick);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the fields in declaration order.
        // Integer.hashCode(jalvedorCount) is the count itself.
        return (((((((this.position.hashCode() * 31) + this.username.hashCode()) * 31) + this.creditedIps.hashCode()) * 31) + Integer.hashCode(this.jalvedorCount)) * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "TopBettorUi(position=" + this.position + ", username=" + this.username + ", creditedIps=" + this.creditedIps + ", jalvedorCount=" + this.jalvedorCount + ", onClick=" + this.onClick + ")";
    }
}
