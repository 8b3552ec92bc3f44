/*
 * An immutable value for one filter choice: an id, a display name, a selected flag and a click
 * callback that takes a String. Equality and hashing cover all four fields, the callback included.
 */
package melnotro.livemodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDetailFilterState {

    public final String id;
    public final String name;
    public final Function1<String, kotlin.Unit> onClick;
    public final boolean selected;

    public LiveDetailFilterState(String id, String name, boolean selected, Function1<? super String, kotlin.Unit> onClick) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        // The cast drops the wildcard. A function that accepts any supertype of String can always
        // be called with a String.
        this.onClick = (Function1<String, kotlin.Unit>) onClick;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Function1<String, kotlin.Unit> getOnClick() {
        return this.onClick;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveDetailFilterState)) {
            return false;
        }
        LiveDetailFilterState liveDetailFilterState = (LiveDetailFilterState) obj;
        // Because onClick takes part in the comparison, two states with the same id, name and flag
        // are unequal when their callbacks are distinct objects that do not compare equal, such as
        // a new lambda created for each state.
        if (!Intrinsics.areEqual(this.id, liveDetailFilterState.id) || !Intrinsics.areEqual(this.name, liveDetailFilterState.name) || this.selected != liveDetailFilterState.selected || !Intrinsics.areEqual(this.onClick, liveDetailFilterState.onClick)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Dereferences id, name and onClick, so all three must be non-null here. The fold
        // multiplies by 31 between fields, in the same order that equals checks them.
        return (((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + (this.selected ? 1 : 0)) * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "LiveDetailFilterState(id=" + this.id + ", name=" + this.name + ", selected=" + this.selected + ", onClick=" + this.onClick + ")";
    }
}
