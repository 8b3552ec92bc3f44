/*
 * Immutable state for a currency amount input: the value, a placeholder, a currency label, an
 * optional error and a callback that receives a new string. The constructor checks four of these
 * for null; error is the one nullable field, and equals, hashCode and toString handle it that way.
 */
package fortuna.core.compose.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyTextFieldState {

    public static final int DEFAULT_VALUE = 0;

    public final String currency;
    public final String error;
    public final Function1<String, Unit> onValueChange;
    public final String placeholder;
    public final String value;

    /**
     * error is the only argument without a null check, so null is accepted and kept. The others
     * throw immediately when null.
     */
    public CurrencyTextFieldState(String value, String placeholder, String currency, String error, Function1<? super String, Unit> onValueChange) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        this.value = value;
        this.placeholder = placeholder;
        this.currency = currency;
        this.error = error;
        this.onValueChange = (Function1<String, Unit>) onValueChange;
    }

    public final String getCurrency() {
        return this.currency;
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
        if (!(other instanceof CurrencyTextFieldState)) {
            return false;
        }
        CurrencyTextFieldState state = (CurrencyTextFieldState) other;
        if (!Intrinsics.areEqual(this.value, state.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, state.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, state.currency)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two states that both have no error
        // match here.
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
        // value, placeholder and currency are folded with 31 at each step; error then adds 0 when
        // null, before the callback's hash. Example: if value, placeholder and currency hash to 1,
        // 2 and 3 and error is null, ((1*31+2)*31+3)*31 = 31806, and the result is 31806*31 plus
        // the callback hash.
        int hashCode = ((((this.value.hashCode() * 31) + this.placeholder.hashCode()) * 31) + this.currency.hashCode()) * 31;
        String str = this.error;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.onValueChange.hashCode();
    }

    @Override
    public String toString() {
        return "FortunaCurrencyTextFieldState(value=" + this.value + ", placeholder=" + this.placeholder + ", currency=" + this.currency + ", error=" + this.error + ", onValueChange=" + this.onValueChange + ")";
    }
}
