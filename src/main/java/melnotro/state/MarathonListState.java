/*
 * Immutable state of a marathon list widget: a visibility flag, a section name and the
 * MarathonState entries. The no-argument constructor relies on the mask constructor to default
 * every field to false, an empty name and CollectionsKt.emptyList(). The three-argument
 * constructor then null-checks the name and list. equals and hashCode cover all three fields.
 */
package melnotro.state;

import fortuna.feature.home.presentation.MarathonState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MarathonListState {
    public final List<MarathonState> marathons;
    public final String sectionName;
    public final boolean isWidgetVisible;

    public MarathonListState() {
        // Mask 7 sets all three bits: the widget is hidden, the section name is empty and
        // marathons comes from CollectionsKt.emptyList().
        this(false, null, null, 7, null);
    }

    public MarathonListState(boolean isWidgetVisible, String sectionName, List<MarathonState> marathons) {
        // Null is rejected here, so the default path must substitute values before delegating; the
        // nulls from the no-argument constructor never get this far.
        Intrinsics.checkNotNullParameter(sectionName, "sectionName");
        Intrinsics.checkNotNullParameter(marathons, "marathons");
        this.isWidgetVisible = isWidgetVisible;
        this.sectionName = sectionName;
        this.marathons = marathons;
    }

    public final List<MarathonState> getMarathons() {
        return this.marathons;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final boolean isWidgetVisible() {
        return this.isWidgetVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarathonListState)) {
            return false;
        }
        MarathonListState marathonListState = (MarathonListState) other;

        // All three fields must match; areEqual compares the name and list with equals, so lists
        // match by content.
        if (this.isWidgetVisible != marathonListState.isWidgetVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionName, marathonListState.sectionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marathons, marathonListState.marathons)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true counts as 1: a visible widget with an empty name (hash 0) and an empty list (hash
        // 1) gives (1 * 31 + 0) * 31 + 1 = 962.
        return ((((this.isWidgetVisible ? 1 : 0) * 31) + this.sectionName.hashCode()) * 31) + this.marathons.hashCode();
    }

    @Override
    public String toString() {
        return "MarathonListState(isWidgetVisible=" + this.isWidgetVisible + ", sectionName=" + this.sectionName + ", marathons=" + this.marathons + ')';
    }

    public MarathonListState(boolean isWidgetVisible, String sectionName, List marathons, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 forces false, bit 2 forces an empty name and bit 4 forces CollectionsKt.emptyList() for the list.
        // Unset bits keep the passed value.
        this((mask & 1) != 0 ? false : isWidgetVisible, (mask & 2) != 0 ? "" : sectionName, (mask & 4) != 0 ? CollectionsKt.emptyList() : marathons);
    }
}
