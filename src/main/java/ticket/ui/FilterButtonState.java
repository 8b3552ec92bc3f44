/*
 * Immutable model for a filter button: a count, whether any filter is active, and the click
 * callback. count and hasActiveFilters are stored independently, so nothing here keeps them
 * consistent with each other. Equality and hashing use all three fields.
 */
package ticket.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FilterButtonState {
    public final int count;

    public final boolean hasActiveFilters;

    public final Function0<Unit> onClick;

    /**
     * Only onClick is null-checked; count accepts any int, including zero or negative values.
     */
    public FilterButtonState(int count, boolean hasActiveFilters, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.count = count;
        this.hasActiveFilters = hasActiveFilters;
        this.onClick = onClick;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean getHasActiveFilters() {
        return this.hasActiveFilters;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterButtonState)) {
            return false;
        }
        FilterButtonState filterButtonState = (FilterButtonState) other;
        if (this.count != filterButtonState.count) {
            return false;
        }
        if (this.hasActiveFilters != filterButtonState.hasActiveFilters) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, filterButtonState.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.count;
        int hasActiveFiltersHash = this.hasActiveFilters ? 1 : 0;
        // count seeds the hash directly and the flag adds 1 or 0. For count 2, active filters and
        // callback hash 7, the result is (2*31+1)*31+7 = 1960.
        return (result * 31 + hasActiveFiltersHash) * 31 + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "FilterButtonState(count=" + this.count + ", hasActiveFilters=" + this.hasActiveFilters + ", onClick=" + this.onClick + ")";
    }
}
