/*
 * Immutable checkbox model pairing a label string, the current checked value and a callback that
 * takes a Boolean. Both the label and the callback must be non-null. Equality and hashing cover
 * all three fields, including the callback object.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class CheckboxState {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onChecked;
    public final String tile;
    public final boolean value;
    public CheckboxState(String tile, boolean value, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onChecked) {
        Intrinsics.checkNotNullParameter(tile, "tile");
        Intrinsics.checkNotNullParameter(onChecked, "onChecked");
        this.tile = tile;
        this.value = value;
        // Narrows the callback type from ? super Boolean to Function1<Boolean, Unit>; the same
        // object is stored.
        this.onChecked = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) onChecked;
    }

    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> getOnChecked() {
        return this.onChecked;
    }

    public final String getTile() {
        return this.tile;
    }

    public final boolean isValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxState)) {
            return false;
        }
        CheckboxState checkboxState = (CheckboxState) obj;
        if (!Intrinsics.areEqual(this.tile, checkboxState.tile)) {
            return false;
        }
        if (this.value != checkboxState.value) {
            return false;
        }
        // The callback is compared with its own equals, so two states that differ only in callback
        // instance can compare unequal.
        return Intrinsics.areEqual(this.onChecked, checkboxState.onChecked);
    }

    public int hashCode() {
        // Computes (tile*31 + value)*31 + onChecked, with value as 1 or 0; for the same tile and
        // callback, a checked and an unchecked state hash exactly 31 apart.
        return this.onChecked.hashCode() + (((this.tile.hashCode() * 31) + (this.value ? 1 : 0)) * 31);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CheckboxState(tile=");
        stringBuilder.append(this.tile);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", onChecked=");
        stringBuilder.append(this.onChecked);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
