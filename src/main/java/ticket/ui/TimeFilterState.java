/*
 * Immutable state for a row of time filter buttons plus a flag telling whether filtering is
 * applied. The second constructor takes a bit mask and a marker argument so callers can leave out
 * filtered. Equality and hashing cover the button list and the flag.
 */
package ticket.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TimeFilterState {
    public final List<TimeFilterButtonState> buttons;

    public final boolean filtered;

    public TimeFilterState(List<TimeFilterButtonState> buttons, boolean filtered) {
        Intrinsics.checkNotNullParameter(buttons, "buttons");
        // The list is stored by reference, not copied.
        this.buttons = buttons;
        this.filtered = filtered;
    }

    // Defaults "filtered" to false when bit 2 of the mask is set
    public TimeFilterState(List list, boolean filtered, int mask, DefaultConstructorMarker marker) {
        // Mask 3 gives 3 & 2 = 2, so a passed true is replaced by false; mask 1 gives 0, and the
        // passed value is kept. The raw list still goes through the null check in the main
        // constructor.
        this(list, (mask & 2) != 0 ? false : filtered);
    }

    public final List<TimeFilterButtonState> getButtons() {
        return this.buttons;
    }

    public final boolean isFiltered() {
        return this.filtered;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeFilterState)) {
            return false;
        }
        TimeFilterState timeFilterState = (TimeFilterState) other;
        if (!Intrinsics.areEqual(this.buttons, timeFilterState.buttons)) {
            return false;
        }
        if (this.filtered != timeFilterState.filtered) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.buttons.hashCode();
        int filteredHash = this.filtered ? 1 : 0;
        return result * 31 + filteredHash;
    }

    @Override
    public String toString() {
        return "TimeFilterState(buttons=" + this.buttons + ", isFiltered=" + this.filtered + ")";
    }
}
