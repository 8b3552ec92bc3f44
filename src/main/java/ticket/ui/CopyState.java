/*
 * Immutable pairing of a text and the callback to run on click, compared and hashed on both
 * fields. The same text with a different callback object counts as a different state, unless that
 * callback's equals says otherwise.
 */
package ticket.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CopyState {
    public final String text;

    public final Function0<Unit> onClick;

    /**
     * Both parameters are required; a null for either throws before the state is built.
     */
    public CopyState(String text, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.text = text;
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopyState)) {
            return false;
        }
        CopyState copyState = (CopyState) other;
        if (!Intrinsics.areEqual(this.text, copyState.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, copyState.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows the same order as equals: text first, then onClick.
        return this.text.hashCode() * 31 + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "CopyState(text=" + this.text + ", onClick=" + this.onClick + ")";
    }
}
