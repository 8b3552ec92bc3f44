/*
 * Immutable state for a dropdown list: its entries and a callback with no arguments, and both must
 * be non-null. Equality and hashing cover both fields, so a new callback instance can make the
 * state unequal even when the entries are the same.
 */
package fortuna.core.compose.state;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import fortuna.core.compose.ui.ListEntry;

public final class DropdownState {
    public final List<ListEntry> dropDownItems;
    public final Function0<Unit> onEndReached;

    public DropdownState(List<? extends ListEntry> dropDownItems, Function0<Unit> onEndReached) {
        Intrinsics.checkNotNullParameter(dropDownItems, "dropDownItems");
        Intrinsics.checkNotNullParameter(onEndReached, "onEndReached");
        // The list is kept by reference after an unchecked cast from the wildcard type. Reading
        // elements as ListEntry stays valid, but the cast only changes the static type, so adding
        // through this field is not checked against the caller's element type.
        this.dropDownItems = (List<ListEntry>) dropDownItems;
        this.onEndReached = onEndReached;
    }

    public final List<ListEntry> getDropDownItems() {
        return this.dropDownItems;
    }

    public final Function0<Unit> getOnEndReached() {
        return this.onEndReached;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DropdownState)) {
            return false;
        }
        DropdownState state = (DropdownState) other;
        if (!Intrinsics.areEqual(this.dropDownItems, state.dropDownItems)) {
            return false;
        }
        if (Intrinsics.areEqual(this.onEndReached, state.onEndReached)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (this.dropDownItems.hashCode() * 31) + this.onEndReached.hashCode();
    }

    @Override
    public String toString() {
        return "FortunaDropdownState(dropDownItems=" + this.dropDownItems + ", onEndReached=" + this.onEndReached + ")";
    }
}
