/*
 * Pairs a non-null title with a SwitchState and gives the pair value equality, hashing and a
 * readable string form.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import fortuna.core.compose.state.SwitchState;

public final class RetailState {
    public final SwitchState switchState;
    public final String title;

    /**
     * Both arguments are required; a null for either throws before any field is set.
     */
    public RetailState(String title, SwitchState switchState) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(switchState, "switchState");
        this.title = title;
        this.switchState = switchState;
    }

    public final SwitchState getSwitchState() {
        return this.switchState;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetailState)) {
            return false;
        }
        RetailState retailState = (RetailState) other;
        if (!Intrinsics.areEqual(this.title, retailState.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.switchState, retailState.switchState);
    }

    @Override
    public int hashCode() {
        // For example a title "A" hashes to 65, so the result is 65 * 31 = 2015 plus the switch
        // state's hash.
        return (this.title.hashCode() * 31) + this.switchState.hashCode();
    }

    @Override
    public String toString() {
        return "RetailState(title=" + this.title + ", switchState=" + this.switchState + ")";
    }
}
