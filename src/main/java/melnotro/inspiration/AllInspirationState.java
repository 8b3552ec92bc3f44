/*
 * Immutable value holding three text pieces and a click callback, with equality, hashing and text
 * form built from all four fields. The constructor requires every field to be non-null, so
 * hashCode can call each field's hashCode without null checks.
 */
package melnotro.inspiration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AllInspirationState {
    public final String prefix;
    public final String middle;
    public final String postfix;
    public final Function0<Unit> onClicked;

    public AllInspirationState(String prefix, String middle, String postfix, Function0<Unit> onClicked) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(middle, "middle");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.prefix = prefix;
        this.middle = middle;
        this.postfix = postfix;
        this.onClicked = onClicked;
    }

    public final String getMiddle() {
        return this.middle;
    }

    public final Function0<Unit> getOnClicked() {
        return this.onClicked;
    }

    public final String getPostfix() {
        return this.postfix;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    /**
     * Fields are compared in declaration order. Two states with the same text are equal only when
     * their callbacks are also equal under the callback's own equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllInspirationState)) {
            return false;
        }
        AllInspirationState allInspirationState = (AllInspirationState) other;
        if (!Intrinsics.areEqual(this.prefix, allInspirationState.prefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.middle, allInspirationState.middle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postfix, allInspirationState.postfix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClicked, allInspirationState.onClicked)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, ((prefix*31 + middle)*31 +
     * postfix)*31 + onClicked, and int overflow wraps silently.
     */
    public int hashCode() {
        return (((((this.prefix.hashCode() * 31) + this.middle.hashCode()) * 31) + this.postfix.hashCode()) * 31) + this.onClicked.hashCode();
    }

    public String toString() {
        return "AllInspirationState(prefix=" + this.prefix + ", middle=" + this.middle + ", postfix=" + this.postfix + ", onClicked=" + this.onClicked + ')';
    }
}
