/*
 * Immutable pair of an eligibility flag and a non-null string value, with equals, hashCode and
 * toString based on those values.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class DetailCondition {
    public final boolean eligible;
    public final String value;
    public DetailCondition(boolean isEligible_, String value) {
        // Only value is checked; a null value throws before any field is set.
        Intrinsics.checkNotNullParameter(value, "value");
        this.eligible = isEligible_;
        this.value = value;
    }

    public final boolean isEligible() {
        return this.eligible;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailCondition)) {
            return false;
        }
        DetailCondition detailCondition = (DetailCondition) obj;
        if (this.eligible != detailCondition.eligible) {
            return false;
        }
        return Intrinsics.areEqual(this.value, detailCondition.value);
    }

    public int hashCode() {
        // The hash is value's hash plus 31 when eligible. For value "a" (hash 97) that gives 128
        // when eligible and 97 when not.
        return this.value.hashCode() + ((this.eligible ? 1 : 0) * 31);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DetailCondition(eligible=");
        stringBuilder.append(this.eligible);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
