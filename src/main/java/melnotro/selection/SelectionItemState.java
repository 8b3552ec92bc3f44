/*
 * Immutable state for one selectable row, holding a non-null title, the radio button's state and a
 * no-argument click callback. Equality, hashing and text include all three fields, in that order.
 */
package melnotro.selection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import fortuna.core.compose.state.RadioButtonState;
import kotlin.Unit;

public final class SelectionItemState {
    /**
     * The callback takes part in equality and hashing, so two states with equal title and radio
     * state still differ when their callback objects do not compare equal, for example two
     * separately created lambdas with no equals of their own.
     */
    public final Function0<Unit> onClicked;
    public final RadioButtonState radioButtonState;
    public final String title;

    public SelectionItemState(String title, RadioButtonState radioButtonState, Function0<Unit> onClicked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(radioButtonState, "radioButtonState");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.title = title;
        this.radioButtonState = radioButtonState;
        this.onClicked = onClicked;
    }

    public final Function0<Unit> getOnClicked() {
        return this.onClicked;
    }

    public final RadioButtonState getRadioButtonState() {
        return this.radioButtonState;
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
        if (!Intrinsics.areEqual(this.radioButtonState, selectionItemState.radioButtonState)) {
            return false;
        }
        return Intrinsics.areEqual(this.onClicked, selectionItemState.onClicked);
    }

    @Override
    public int hashCode() {
        // Combines the title, radio state and callback hashes with multiplier 31, consistent with
        // the three fields that equals checks.
        return (((this.title.hashCode() * 31) + this.radioButtonState.hashCode()) * 31) + this.onClicked.hashCode();
    }

    @Override
    public String toString() {
        return "SelectionItemState(title=" + this.title + ", radioButtonState=" + this.radioButtonState + ", onClicked=" + this.onClicked + ")";
    }
}
