/*
 * Records which tab is selected and the list of tabs as an immutable value. copy and copy$default
 * build updated instances, and equality compares the index and the list contents.
 */
package app.evlafen.viewstate;

import fortuna.feature.evlaFen.presentation.EvlaFenTab;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EvlaFenTabsState {
    public final int selectedTabIndex;
    public final List<EvlaFenTab> tabs;

    /**
     * The list is stored by reference after an unchecked cast. The index is not checked against
     * the list size, so any int is accepted.
     */
    public EvlaFenTabsState(int selectedTabIndex, List<? extends EvlaFenTab> tabs) {
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.selectedTabIndex = selectedTabIndex;
        this.tabs = (List<EvlaFenTab>) tabs;
    }

    /**
     * Each set mask bit replaces the matching argument with this instance's value: bit 1 keeps
     * selectedTabIndex and bit 2 keeps tabs. For example, mask 1 with i=5 ignores 5, while mask 0
     * uses both arguments as given.
     */
    public static EvlaFenTabsState copy$default(EvlaFenTabsState evlaFenTabsState, int i, List list, int mask, Object marker) {
        if ((mask & 1) != 0) {
            i = evlaFenTabsState.selectedTabIndex;
        }
        if ((mask & 2) != 0) {
            list = evlaFenTabsState.tabs;
        }
        return evlaFenTabsState.copy(i, list);
    }

    public final EvlaFenTabsState copy(int selectedTabIndex, List<? extends EvlaFenTab> tabs) {
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        return new EvlaFenTabsState(selectedTabIndex, tabs);
    }

    public final int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    public final List<EvlaFenTab> getTabs() {
        return tabs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EvlaFenTabsState)) {
            return false;
        }
        EvlaFenTabsState other = (EvlaFenTabsState) o;
        if (this.selectedTabIndex != other.selectedTabIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.tabs, other.tabs);
    }

    @Override
    public int hashCode() {
        int result = this.selectedTabIndex;
        result = 31 * result + this.tabs.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints as State(...), not EvlaFenTabsState(...).
        return "State(selectedTabIndex=" + this.selectedTabIndex + ", tabs=" + this.tabs + ")";
    }
}
