/*
 * Holds a hero banner button's label text and its click callback as an immutable value. The
 * constructor requires both to be non-null, and equality, hash and string form all cover both
 * fields.
 */
package melnotro.herobanner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class HeroBannerButtonState {
    public final Function0<Unit> onClick;
    public final String text;

    public HeroBannerButtonState(String str, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        this.text = str;
        this.onClick = function0;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeroBannerButtonState)) {
            return false;
        }
        HeroBannerButtonState heroBannerButtonState = (HeroBannerButtonState) obj;
        if (!Intrinsics.areEqual(this.text, heroBannerButtonState.text)) {
            return false;
        }
        // The callback is compared with its own equals, so two states with the same text but
        // distinct lambda objects are unequal unless the function type overrides equals.
        return Intrinsics.areEqual(this.onClick, heroBannerButtonState.onClick);
    }

    public int hashCode() {
        // Both fields are non-null after construction, so no null guard is needed. For example,
        // text hash 2 and callback hash 5 give 2*31+5 = 67.
        return (this.text.hashCode() * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "HeroBannerButtonState(text=" + this.text + ", onClick=" + this.onClick + ")";
    }
}
