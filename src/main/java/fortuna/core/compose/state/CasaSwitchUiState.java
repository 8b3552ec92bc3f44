/*
 * Immutable value holding a switch's checked flag and the callback to invoke with a new value.
 * Equality, hashing and text form cover both fields, and the callback must be non-null.
 */
package fortuna.core.compose.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CasaSwitchUiState {
    public static final int STABILITY = 0;

    public final boolean checked;
    public final Function1<Boolean, Unit> onCheckedChange;

    public CasaSwitchUiState(boolean checked, Function1<? super Boolean, Unit> onCheckedChange) {
        Intrinsics.checkNotNullParameter(onCheckedChange, "onCheckedChange");
        this.checked = checked;
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final Function1<Boolean, Unit> getOnCheckedChange() {
        return this.onCheckedChange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CasaSwitchUiState)) {
            return false;
        }
        CasaSwitchUiState casaSwitchUiState = (CasaSwitchUiState) obj;
        // The callback counts toward equality, so two states with the same checked flag are equal
        // only when their callbacks are equal by the callback's own equals.
        return this.checked == casaSwitchUiState.checked && Intrinsics.areEqual(this.onCheckedChange, casaSwitchUiState.onCheckedChange);
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0. For example, true gives 31 plus the callback's hash, and
        // false gives just the callback's hash.
        return ((this.checked ? 1 : 0) * 31) + this.onCheckedChange.hashCode();
    }

    @Override
    public String toString() {
        return "CasaSwitchUiState(checked=" + this.checked + ", onCheckedChange=" + this.onCheckedChange + ')';
    }
}
