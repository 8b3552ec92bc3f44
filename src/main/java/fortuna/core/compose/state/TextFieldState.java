/*
 * Immutable state for a text input: the current value, an optional error and a callback that
 * receives new text. value and onValueChange must be non-null, while error may be null. A second
 * constructor takes a bit mask and a DefaultConstructorMarker so callers can omit error, then
 * delegates to the first.
 */
package fortuna.core.compose.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldState {

    public static final int DEFAULT_VALUE = 0;

    public final String error;
    public final Function1<String, Unit> onValueChange;
    public final String value;

    /**
     * error is passed through unchecked, so null is kept as given and later handled as a nullable
     * field in equals and hashCode.
     */
    public TextFieldState(String value, String error, Function1<? super String, Unit> onValueChange) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        this.value = value;
        this.error = error;
        this.onValueChange = (Function1<String, Unit>) onValueChange;
    }

    // Bit 2 of the mask marks an omitted error, which then defaults to null.
    public TextFieldState(String value, String error, Function1 onValueChange, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // onValueChange is a raw type and is not checked here. The delegated constructor performs the
        // null check.
        this(value, (mask & 2) != 0 ? null : error, onValueChange);
    }

    public final String getError() {
        return this.error;
    }

    public final Function1<String, Unit> getOnValueChange() {
        return this.onValueChange;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldState)) {
            return false;
        }
        TextFieldState state = (TextFieldState) other;
        if (!Intrinsics.areEqual(this.value, state.value)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so states that both have no error can
        // still be equal.
        if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
        }
        if (Intrinsics.areEqual(this.onValueChange, state.onValueChange)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null error adds 0. Example: value "A" (hash 65) with no error gives 65*31 = 2015, then
        // 2015*31 = 62465 plus the onValueChange hash.
        int hashCode = this.value.hashCode() * 31;
        String str = this.error;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.onValueChange.hashCode();
    }

    @Override
    public String toString() {
        return "FortunaTextFieldState(value=" + this.value + ", error=" + this.error + ", onValueChange=" + this.onValueChange + ")";
    }

}
