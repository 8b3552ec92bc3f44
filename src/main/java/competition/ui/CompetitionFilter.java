/*
 * Immutable model of one selectable competition filter: an id, a display name, a selected flag and
 * the callback to run when it is clicked. Equality and hashing cover all four fields. Rebuilding a
 * filter with a new callback object therefore makes it unequal to the old one, unless that
 * callback's own equals says otherwise.
 */
package competition.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionFilter {
    public final String id;

    public final String name;

    public final boolean selected;

    public final Function0<Unit> onClick;

    /**
     * id, name and onClick are checked for null; selected is a primitive and needs no check.
     */
    public CompetitionFilter(String id, String name, boolean selected, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.onClick = onClick;
    }

    public final String getName() {
        return this.name;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompetitionFilter)) {
            return false;
        }
        CompetitionFilter competitionFilter = (CompetitionFilter) other;
        if (!Intrinsics.areEqual(this.id, competitionFilter.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, competitionFilter.name)) {
            return false;
        }
        if (this.selected != competitionFilter.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, competitionFilter.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with factor 31, and selected contributes 1 or 0.
        // For example, id hash 1, name hash 2, selected true and callback hash 5 give
        // ((1*31+2)*31+1)*31+5 = 31749.
        int result = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return (result + selectedHash) * 31 + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "CompetitionFilter(id=" + this.id + ", name=" + this.name + ", selected=" + this.selected + ", onClick=" + this.onClick + ")";
    }
}
