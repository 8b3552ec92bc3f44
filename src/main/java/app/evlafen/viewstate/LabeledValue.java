/*
 * Pairs a display title with its value string as an immutable, field-compared value.
 */
package app.evlafen.viewstate;

import kotlin.jvm.internal.Intrinsics;

public final class LabeledValue {
    public final String title;
    public final String value;

    /**
     * Both strings are required; a null for either throws before any field is set.
     */
    public LabeledValue(String title, String value) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.value = value;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LabeledValue)) {
            return false;
        }
        LabeledValue other = (LabeledValue) o;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Example: title "a" (hash 97) and value "b" (hash 98) give 97*31+98 = 3105. Swapping them
        // gives 98*31+97 = 3135, so field order matters.
        return (this.title.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LabeledValue(title=" + this.title + ", value=" + this.value + ")";
    }
}
