/*
 * Wraps one page of history items with a flag for whether more pages follow. Equality and hash
 * depend on both the list contents and the flag.
 */
package melnotro.jalvedor2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class JalvedorHistoryResult {

    public final List<JalvedorHistoryItem> betslips;
    public final boolean hasMorePages;

    public JalvedorHistoryResult(List<JalvedorHistoryItem> betslips, boolean hasMorePages) {
        // A null list throws, but an empty list is accepted. The list is stored as passed, so
        // changes made through the caller's reference show here too.
        Intrinsics.checkNotNullParameter(betslips, "betslips");
        this.betslips = betslips;
        this.hasMorePages = hasMorePages;
    }

    public final List<JalvedorHistoryItem> getBetslips() {
        return this.betslips;
    }

    public final boolean getHasMorePages() {
        return this.hasMorePages;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalvedorHistoryResult)) {
            return false;
        }
        JalvedorHistoryResult jalvedorHistoryResult = (JalvedorHistoryResult) obj;
        // List equality compares elements pairwise in order, using JalvedorHistoryItem.equals. The
        // same items in another order are therefore unequal.
        return Intrinsics.areEqual(this.betslips, jalvedorHistoryResult.betslips) && this.hasMorePages == jalvedorHistoryResult.hasMorePages;
    }

    @Override
    public int hashCode() {
        // For example, a list hash of 10 gives 310 when hasMorePages is false and 311 when it is
        // true.
        return (this.betslips.hashCode() * 31) + (this.hasMorePages ? 1 : 0);
    }

    @Override
    public String toString() {
        return "JalvedorHistoryResult(betslips=" + this.betslips + ", hasMorePages=" + this.hasMorePages + ")";
    }
}
