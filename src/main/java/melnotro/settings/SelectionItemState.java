/*
 * Describes one selectable row: its title, radio-button state, selection type and click callback,
 * all non-null and fixed at construction. Equality, hash and string form cover the four fields,
 * callback included.
 */
package melnotro.settings;

import fortuna.feature.jalvedor.ui.settings.SelectionType;

import fortuna.core.compose.state.RadioButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionItemState {
    /**
     * Copies the RadioButtonState constant so callers can reach it through this class.
     */
    public static final int DEFAULT_SELECTION_STATE = RadioButtonState.DEFAULT_SELECTION_STATE;
    public final String title;
    public final RadioButtonState selectionState;
    public final SelectionType selectionType;
    public final Function0<Unit> onClicked;

    /**
     * Each of the four arguments is checked; a null throws before any field is stored.
     */
    public SelectionItemState(String title, RadioButtonState selectionState, SelectionType selectionType, Function0<Unit> onClicked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        Intrinsics.checkNotNullParameter(selectionType, "selectionType");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.title = title;
        this.selectionState = selectionState;
        this.selectionType = selectionType;
        this.onClicked = onClicked;
    }

    public final Function0<Unit> getOnClicked() {
        return this.onClicked;
    }

    public final RadioButtonState getSelectionState() {
        return this.selectionState;
    }

    public final SelectionType getSelectionType() {
        return this.selectionType;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionItemState)) {
            return false;
        }
        SelectionItemState selectionItemState = (SelectionItemState) obj;
        if (!Intrinsics.areEqual(this.title, selectionItemState.title)) {
            return false;
        }
        // selectionState is compared with equals, while selectionType is compared by identity.
        if (!Intrinsics.areEqual(this.selectionState, selectionItemState.selectionState)) {
            return false;
        }
        if (this.selectionType != selectionItemState.selectionType) {
            return false;
        }
        // Callbacks compare with equals, so distinct callback objects make otherwise equal rows
        // differ unless their type defines equals.
        if (!Intrinsics.areEqual(this.onClicked, selectionItemState.onClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Four fields chained with factor 31 in equals order; the hash, like equality, changes
        // with the callback object.
        return (((((this.title.hashCode() * 31) + this.selectionState.hashCode()) * 31) + this.selectionType.hashCode()) * 31) + this.onClicked.hashCode();
    }

    @Override
    public String toString() {
        return "SelectionItemState(title=" + this.title + ", selectionState=" + this.selectionState + ", selectionType=" + this.selectionType + ", onClicked=" + this.onClicked + ")";
    }
}
