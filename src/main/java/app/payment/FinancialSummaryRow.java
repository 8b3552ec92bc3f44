/*
 * Immutable row of a financial summary: a description, a display value, and two flags, isVisible
 * and isValueContrast. A second constructor fills isValueContrast from a bitmask default and then
 * delegates. equals and hashCode use all four fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class FinancialSummaryRow {
    public final String description;
    public final boolean isValueContrast;
    public final boolean isVisible;
    public final String value;

    public FinancialSummaryRow(String description, String value, boolean isVisible_, boolean isValueContrast_) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(value, "value");
        this.description = description;
        this.value = value;
        this.isVisible = isVisible_;
        this.isValueContrast = isValueContrast_;
    }

    /**
     * Default-argument constructor: only bit 8 of mask is read. When it is set (for example mask 8
     * or 12), isValueContrast becomes false whatever was passed; with mask 0 or 4 the given value
     * is kept. description, value and isVisible always pass through unchanged, and the marker is
     * unused.
     */
    public FinancialSummaryRow(String description, String value, boolean isVisible, boolean isValueContrast, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(description, value, isVisible, (mask & 8) != 0 ? false : isValueContrast);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isValueContrast() {
        return this.isValueContrast;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinancialSummaryRow)) {
            return false;
        }
        FinancialSummaryRow financialSummaryRow = (FinancialSummaryRow) obj;
        if (!Intrinsics.areEqual(this.description, financialSummaryRow.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, financialSummaryRow.value)) {
            return false;
        }
        if (this.isVisible != financialSummaryRow.isVisible) {
            return false;
        }
        if (this.isValueContrast != financialSummaryRow.isValueContrast) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes ((description*31 + value)*31 + isVisible)*31 + isValueContrast, with each flag
        // as 1 or 0; two rows that differ only in isValueContrast hash exactly 1 apart.
        int hashCode = (this.value.hashCode() + (this.description.hashCode() * 31)) * 31;
        int heigth = this.isVisible ? 1 : 0;
        int result = (heigth + hashCode) * 31;
        return result + (this.isValueContrast ? 1 : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FinancialSummaryRowData(description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", isVisible=");
        stringBuilder.append(this.isVisible);
        stringBuilder.append(", isValueContrast=");
        stringBuilder.append(this.isValueContrast);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
