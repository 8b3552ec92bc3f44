/*
 * Immutable label and value pair whose constructor rejects null for both, with equals, hashCode
 * and toString built from the two strings.
 */
package melnotro.state;

import kotlin.jvm.internal.Intrinsics;

public final class DetailItem {
    public final String label;
    public final String value;

    public DetailItem(String label, String value) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailItem)) {
            return false;
        }
        DetailItem detailItem = (DetailItem) other;

        // Items are equal only when both strings match; label is checked first.
        if (!Intrinsics.areEqual(this.label, detailItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, detailItem.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: label "a" (hash 97) and value "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (this.label.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "DetailItem(label=" + this.label + ", value=" + this.value + ')';
    }
}
