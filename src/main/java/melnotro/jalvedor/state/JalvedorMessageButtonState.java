/*
 * Immutable state for a single labelled button: its text and a no-argument click callback, both
 * rejected when null. Equality requires the same text and an equal callback. The hash is text hash
 * * 31 + callback hash.
 */
package melnotro.jalvedor.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class JalvedorMessageButtonState {

    public final String text;
    public final Function0<Unit> onClick;

    public JalvedorMessageButtonState(String text, Function0<Unit> onClick) {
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalvedorMessageButtonState)) {
            return false;
        }
        JalvedorMessageButtonState jalvedorMessageButtonState = (JalvedorMessageButtonState) obj;
        if (!Intrinsics.areEqual(this.text, jalvedorMessageButtonState.text)) {
            return false;
        }
        // Lambdas without their own equals compare by identity here, so a rebuilt button with a
        // fresh callback is unequal.
        return Intrinsics.areEqual(this.onClick, jalvedorMessageButtonState.onClick);
    }

    @Override
    public int hashCode() {
        return (this.text.hashCode() * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "JalvedorMessageButtonState(text=" + this.text + ", onClick=" + this.onClick + ")";
    }
}
