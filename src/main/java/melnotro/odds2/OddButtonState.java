/*
 * Immutable display state for one odd button: labels, current and previous values, change
 * direction, selection and lock flags, an optional timestamp, and the OddBetParams a bet is placed
 * with. It is built either directly or through the mask constructor that supplies Kotlin defaults.
 * equals and hashCode cover all fourteen fields, so two states differ whenever any field differs.
 */
package melnotro.odds2;

import fortuna.core.odds.presentation.OddChange;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OddButtonState {

    /**
     * DEFAULT is a Companion instance, not a default button state. Companion has no fields or
     * methods besides its constructors.
     */
    public static final Companion DEFAULT = new Companion(null);

    /**
     * Never null: the full constructor rejects null, and the mask constructor has no default for
     * it.
     */
    public final OddBetParams betParams;

    /**
     * Defaults to OddChange.UNCHANGED in the mask constructor and is compared by reference in
     * equals.
     */
    public final OddChange change;
    public final boolean disabled;
    public final boolean locked;

    public final String previousValue;
    public final boolean previousValueVisible;
    public final boolean selected;
    public final boolean showReadOnlyIcon;
    /**
     * timestamp and value are the only fields with no null check. Both default to null and count
     * as 0 in hashCode when null.
     */
    public final Long timestamp;
    public final String title;
    public final String value;
    public final boolean valueHighlighted;
    // Applies the Kotlin default value for every argument whose bit is set in the mask.
    public OddButtonState(String id, String title, String previousValue, String value, OddChange change, boolean selected, boolean disabled, boolean locked, boolean showReadOnlyIcon, boolean previousValueVisible, boolean valueHighlighted, OddBetParams betParams, Long timestamp, boolean isTop, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 (id) and bit 2048 (betParams) are never tested, so those two arguments always pass
        // through unchanged. Mask 48 (16 | 32), for example, gives change UNCHANGED and selected
        // false and keeps every other argument. Note that title and previousValue default to "",
        // but value defaults to null.
        this(id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : previousValue, (mask & 8) != 0 ? null : value, (mask & 16) != 0 ? OddChange.UNCHANGED : change, (mask & 32) != 0 ? false : selected, (mask & 64) != 0 ? false : disabled, (mask & 128) != 0 ? false : locked, (mask & 256) != 0 ? false : showReadOnlyIcon, (mask & 512) != 0 ? false : previousValueVisible, (mask & 1024) != 0 ? false : valueHighlighted, betParams, (mask & 4096) != 0 ? null : timestamp, (mask & 8192) != 0 ? false : isTop);
    }

    public final OddBetParams getBetParams() {
        return this.betParams;
    }

    public final OddChange getChange() {
        return this.change;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final String getPreviousValue() {
        return this.previousValue;
    }

    public final boolean isPreviousValueVisible() {
        return this.previousValueVisible;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isShowReadOnlyIcon() {
        return this.showReadOnlyIcon;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isValueHighlighted() {
        return this.valueHighlighted;
    }

    public final boolean isTop() {
        return this.isTop;
    }

    /**
     * Required identifier with no default in the mask constructor; it must be non-null.
     */
    public final String id;
    public final boolean isTop;

    public OddButtonState(String id, String title, String previousValue, String value, OddChange change, boolean selected, boolean disabled, boolean locked, boolean showReadOnlyIcon, boolean previousValueVisible, boolean valueHighlighted, OddBetParams betParams, Long timestamp, boolean isTop) {
        // The checks run before any field is assigned, so a null id, title, previousValue, change
        // or betParams throws before any field is set. value and timestamp are not checked and may
        // be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(previousValue, "previousValue");
        Intrinsics.checkNotNullParameter(change, "change");
        Intrinsics.checkNotNullParameter(betParams, "betParams");
        this.id = id;
        this.title = title;
        this.previousValue = previousValue;
        this.value = value;
        this.change = change;
        this.selected = selected;
        this.disabled = disabled;
        this.locked = locked;
        this.showReadOnlyIcon = showReadOnlyIcon;
        this.previousValueVisible = previousValueVisible;
        this.valueHighlighted = valueHighlighted;
        this.betParams = betParams;
        this.timestamp = timestamp;
        this.isTop = isTop;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OddButtonState)) {
            return false;
        }
        OddButtonState oddButtonState = (OddButtonState) obj;
        if (!Intrinsics.areEqual(this.id, oddButtonState.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, oddButtonState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousValue, oddButtonState.previousValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, oddButtonState.value)) {
            return false;
        }
        // change is compared by reference, while the strings, betParams and timestamp use
        // null-safe equals.
        if (this.change != oddButtonState.change) {
            return false;
        }
        if (this.selected != oddButtonState.selected) {
            return false;
        }
        if (this.disabled != oddButtonState.disabled) {
            return false;
        }
        if (this.locked != oddButtonState.locked) {
            return false;
        }
        if (this.showReadOnlyIcon != oddButtonState.showReadOnlyIcon) {
            return false;
        }
        if (this.previousValueVisible != oddButtonState.previousValueVisible) {
            return false;
        }
        if (this.valueHighlighted != oddButtonState.valueHighlighted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.betParams, oddButtonState.betParams)) {
            return false;
        }
        // Two null timestamps count as equal, and boxed Longs are compared by value.
        if (!Intrinsics.areEqual(this.timestamp, oddButtonState.timestamp)) {
            return false;
        }
        if (this.isTop != oddButtonState.isTop) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal states always
        // hash alike.
        int hash = ((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.previousValue.hashCode()) * 31;
        String value = this.value;
        // A null value adds 0, so it collides with any string whose hashCode is 0, but equals
        // still tells the two apart.
        hash = (((hash + (value == null ? 0 : value.hashCode())) * 31) + this.change.hashCode()) * 31;
        // Booleans contribute 1 or 0.
        hash = (hash + (this.selected ? 1 : 0)) * 31;
        hash = (hash + (this.disabled ? 1 : 0)) * 31;
        hash = (hash + (this.locked ? 1 : 0)) * 31;
        hash = (hash + (this.showReadOnlyIcon ? 1 : 0)) * 31;
        hash = (hash + (this.previousValueVisible ? 1 : 0)) * 31;
        // betParams is non-null by construction, so its hashCode is called without a guard.
        hash = (((hash + (this.valueHighlighted ? 1 : 0)) * 31) + this.betParams.hashCode()) * 31;
        Long timestamp = this.timestamp;
        hash = (hash + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        // isTop is the last field, so it is added with no trailing multiply.
        return hash + (this.isTop ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "OddButtonState(id=" + this.id + ", title=" + this.title + ", previousValue=" + this.previousValue + ", value=" + this.value + ", change=" + this.change + ", selected=" + this.selected + ", disabled=" + this.disabled + ", locked=" + this.locked + ", showReadOnlyIcon=" + this.showReadOnlyIcon + ", previousValueVisible=" + this.previousValueVisible + ", valueHighlighted=" + this.valueHighlighted + ", betParams=" + this.betParams + ", timestamp=" + this.timestamp + ", isTop=" + this.isTop + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            // Delegates to the no-arg constructor and ignores the marker argument.
            this();
        }

        public Companion() {
        }
    }
}
