/*
 * Immutable view state for a footer: a title, a flag named isRetail, and a no-argument click
 * callback. The constructor rejects a null title or callback. equals and hashCode cover all three
 * fields. The callback is compared with its own equals, so two footers holding separately created
 * lambdas are unequal even when the title and flag match.
 */
package melnotro.jalvedor.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CombinedJalvedorFooterState {
    public static final int STABILITY = 0;

    public final String title;
    public final boolean isRetail;
    public final Function0<Unit> onClick;

    /**
     * The callback type is Function0, so it is invoked with no arguments.
     */
    public CombinedJalvedorFooterState(String title, boolean isRetail, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.isRetail = isRetail;
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isRetail() {
        return this.isRetail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedJalvedorFooterState)) {
            return false;
        }
        CombinedJalvedorFooterState combinedJalvedorFooterState = (CombinedJalvedorFooterState) obj;
        if (!Intrinsics.areEqual(this.title, combinedJalvedorFooterState.title)) {
            return false;
        }
        if (this.isRetail != combinedJalvedorFooterState.isRetail) {
            return false;
        }
        return Intrinsics.areEqual(this.onClick, combinedJalvedorFooterState.onClick);
    }

    /**
     * Computed as (title hash * 31 + flag) * 31 + callback hash, where the flag is 1 for true and
     * 0 for false.
     */
    @Override
    public int hashCode() {
        return (((this.title.hashCode() * 31) + (this.isRetail ? 1 : 0)) * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "CombinedJalvedorFooterState(title=" + this.title + ", isRetail=" + this.isRetail + ", onClick=" + this.onClick + ")";
    }
}
