/*
 * Immutable value holding a pair of date and value arrays plus a set of benefit ids, with
 * equality, hash and text form built from those two fields.
 */
package app.home;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class MoneyBonus {

    public final Pair<String[], Float[]> datesAndValues;
    public final Set<String> benefitIds;

    public MoneyBonus(Pair<String[], Float[]> datesAndValues, Set<String> benefitIds) {
        Intrinsics.checkNotNullParameter(datesAndValues, "datesAndValues");
        Intrinsics.checkNotNullParameter(benefitIds, "benefitIds");
        this.datesAndValues = datesAndValues;
        this.benefitIds = benefitIds;
    }

    public final Set<String> getBenefitIds() {
        return this.benefitIds;
    }

    public final Pair<String[], Float[]> getDatesAndValues() {
        return this.datesAndValues;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoneyBonus)) {
            return false;
        }
        MoneyBonus that = (MoneyBonus) other;
        // The Pair compares its elements with Objects.equals, which compares arrays by identity.
        // Two bonuses holding different array instances with the same contents are therefore
        // unequal.
        if (!Intrinsics.areEqual(this.datesAndValues, that.datesAndValues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.benefitIds, that.benefitIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31 × pair hash + set hash, consistent with equals.
        return (this.datesAndValues.hashCode() * 31) + this.benefitIds.hashCode();
    }

    @Override
    public String toString() {
        return "MoneyBonus(datesAndValues=" + this.datesAndValues + ", benefitIds=" + this.benefitIds + ")";
    }
}
