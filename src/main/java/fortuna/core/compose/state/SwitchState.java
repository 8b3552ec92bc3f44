/*
 * Immutable state for a toggle switch: whether it is on, whether it is enabled, and a callback
 * that takes a Boolean. Only the callback is checked for null, and both flags together with the
 * callback decide equality and hash.
 */
package fortuna.core.compose.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchState {
    public final boolean enabled;
    public final boolean isSelected;
    public final Function1<Boolean, Unit> onClicked;

    /**
     * The flags are primitives and need no check. The callback's wildcard type is narrowed by an
     * unchecked cast that changes only its static type.
     */
    public SwitchState(boolean isSelected, boolean enabled, Function1<? super Boolean, Unit> onClicked) {
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.isSelected = isSelected;
        this.enabled = enabled;
        this.onClicked = (Function1<Boolean, Unit>) onClicked;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Function1<Boolean, Unit> getOnClicked() {
        return this.onClicked;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchState)) {
            return false;
        }
        SwitchState state = (SwitchState) other;
        // The flags are compared before the callback, so a difference in either returns false
        // without comparing callbacks.
        if (this.isSelected != state.isSelected) {
            return false;
        }
        if (this.enabled != state.enabled) {
            return false;
        }
        if (Intrinsics.areEqual(this.onClicked, state.onClicked)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each flag becomes 1 or 0, and they are combined with 31. Example: selected true and
        // enabled false give (1*31+0)*31 = 961, and the onClicked hash is added to that.
        int selected = this.isSelected ? 1 : 0;
        int i3 = selected != 0 ? 1 : selected;
        int i = this.enabled ? 1 : 0;
        return (((i3 * 31) + (i == 0 ? i : 1)) * 31) + this.onClicked.hashCode();
    }

    @Override
    public String toString() {
        return "FortunaSwitchState(isSelected=" + this.isSelected + ", enabled=" + this.enabled + ", onClicked=" + this.onClicked + ")";
    }
}
