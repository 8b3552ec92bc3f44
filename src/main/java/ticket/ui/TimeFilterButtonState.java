/*
 * Immutable model for one time filter button: its label, whether it is selected, and the click
 * callback. TimeFilterState holds a list of these. All three fields take part in equality and
 * hashing, so a new callback object makes an otherwise identical button unequal, unless that
 * callback's equals says otherwise.
 */
package ticket.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TimeFilterButtonState {
    public final String text;

    public final boolean selected;

    public final Function0<Unit> onClick;

    /**
     * text and onClick must be non-null; selected has no check.
     */
    public TimeFilterButtonState(String text, boolean selected, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeFilterButtonState)) {
            return false;
        }
        TimeFilterButtonState timeFilterButtonState = (TimeFilterButtonState) other;
        if (!Intrinsics.areEqual(this.text, timeFilterButtonState.text)) {
            return false;
        }
        if (this.selected != timeFilterButtonState.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, timeFilterButtonState.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.text.hashCode();
        int selectedHash = this.selected ? 1 : 0;
        // The label hash comes first, then 1 or 0 for selected, then the callback. For text hash
        // 4, selected true and callback hash 9, the result is (4*31+1)*31+9 = 3884.
        return (result * 31 + selectedHash) * 31 + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "TimeFilterButtonState(text=" + this.text + ", selected=" + this.selected + ", onClick=" + this.onClick + ")";
    }
}
