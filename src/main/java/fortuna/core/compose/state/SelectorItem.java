/*
 * Immutable entry for a selector: a title, a selected flag and a click callback with no arguments.
 * title and onClick must be non-null, and all three fields take part in equals, hashCode and
 * toString.
 */
package fortuna.core.compose.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorItem {

    public final static int DEFAULT_VALUE = 0;

    public final Function0<Unit> onClick;
    public final boolean selected;
    public final String title;

    public SelectorItem(String title, boolean selected, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectorItem)) {
            return false;
        }
        SelectorItem item = (SelectorItem) other;
        if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
        }
        // This is checked after title, so two items with the same title but different selection
        // are unequal whatever their callbacks are.
        if (this.selected != item.selected) {
            return false;
        }
        if (Intrinsics.areEqual(this.onClick, item.onClick)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        int i = this.selected ? 1 : 0;
        // Selection adds 1 or 0. Example: title "A" hashes to 65, so 65*31 = 2015; selected adds 1
        // for 2016; then 2016*31 = 62496 plus the onClick hash.
        return ((hashCode + (i != 0 ? 1 : i)) * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "SelectorItem(title=" + this.title + ", isSelected=" + this.selected + ", onClick=" + this.onClick + ")";
    }
}
