/*
 * Immutable description of a toggle: a non-null title, its selected state and a no-argument
 * callback. Equality and hashing include the callback object as well as the title and state.
 */
package melnotro.ui.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ToggleData {
    public final String title;
    public final boolean isSelected;
    public final Function0<Unit> onToggle;

    public ToggleData(String title, boolean isSelected, Function0<Unit> onToggle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        this.title = title;
        this.isSelected = isSelected;
        this.onToggle = onToggle;
    }

    public final Function0<Unit> getOnToggle() {
        return this.onToggle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ToggleData)) {
                return false;
            }
            ToggleData toggleData = (ToggleData) other;
            // Two toggles with the same title and state are unequal when their onToggle objects
            // differ under their own equals, for example two separately created lambdas.
            if (!Intrinsics.areEqual(this.title, toggleData.title) || this.isSelected != toggleData.isSelected || !Intrinsics.areEqual(this.onToggle, toggleData.onToggle)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int result = this.title.hashCode() * 31;
        boolean selected = this.isSelected;
        // The boolean hashes as 1 or 0. Example: with title hash h and selected true, the result
        // is (h * 31 + 1) * 31 + onToggle's hash.
        int selectedHash = selected ? 1 : 0;
        return ((result + selectedHash) * 31) + this.onToggle.hashCode();
    }

    public String toString() {
        return "ToggleData(title=" + this.title + ", isSelected=" + this.isSelected + ", onToggle=" + this.onToggle + ')';
    }
}
