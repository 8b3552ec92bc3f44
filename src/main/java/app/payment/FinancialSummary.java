/*
 * Immutable summary holding an id, an ordered list of FinancialSummaryRow entries, a RetailState
 * and a CheckboxState for the championship option. The primary constructor rejects null for every
 * argument. A second constructor supplies the default id through a bitmask and then delegates, so
 * the non-null checks run on both paths. equals, hashCode and toString cover all four fields in
 * order.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FinancialSummary {
    public final CheckboxState championshipState;
    public final String id;
    public final RetailState retailState;
    public final List<FinancialSummaryRow> rows;

    public FinancialSummary(String id, List<FinancialSummaryRow> rows, RetailState retailState, CheckboxState championshipState) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(retailState, "retailState");
        Intrinsics.checkNotNullParameter(championshipState, "championshipState");
        this.id = id;
        // The rows list is stored by reference, not copied, so equality follows any later changes
        // made through the caller's list.
        this.rows = rows;
        this.retailState = retailState;
        this.championshipState = championshipState;
    }

    /**
     * Only bit 0 of mask is read. When it is set (mask 1 or 3) the id argument is ignored and the
     * id becomes "Financials"; with mask 0 or 2, the id argument is used. The marker is unused.
     */
    public FinancialSummary(String id, List list, RetailState retailState, CheckboxState checkboxState, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {

        // Because this call delegates, a null id is accepted here when bit 0 is set, but list,
        // retailState and checkboxState must still be non-null.
        this((mask & 1) != 0 ? "Financials" : id, list, retailState, checkboxState);
    }

    public final CheckboxState getChampionshipState() {
        return this.championshipState;
    }

    public final String getId() {
        return this.id;
    }

    public final RetailState getRetailState() {
        return this.retailState;
    }

    public final List<FinancialSummaryRow> getRows() {
        return this.rows;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinancialSummary)) {
            return false;
        }
        FinancialSummary financialSummary = (FinancialSummary) obj;
        if (!Intrinsics.areEqual(this.id, financialSummary.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rows, financialSummary.rows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retailState, financialSummary.retailState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.championshipState, financialSummary.championshipState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds ((id*31 + rows)*31 + retailState)*31 + championshipState. rows contributes
        // List.hashCode, which depends on order, so the same rows in another order usually hash
        // differently and never compare equal.
        int a = (this.id.hashCode() * 31);
        int b = this.rows.hashCode();
        int c = this.retailState.hashCode();
        return ((((a + b) * 31) + c) * 31) + this.championshipState.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FinancialSummary(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", rows=");
        stringBuilder.append(this.rows);
        stringBuilder.append(", retailState=");
        stringBuilder.append(this.retailState);
        stringBuilder.append(", championshipState=");
        stringBuilder.append(this.championshipState);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
