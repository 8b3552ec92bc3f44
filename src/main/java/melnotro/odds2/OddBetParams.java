/*
 * Immutable value holding one odd's bet parameters: tip id, name, numeric value, an integer info
 * field and market id. It has the Kotlin data-class shape: a mask constructor fills in defaults,
 * the no-arg constructor gives all defaults, and equals, hashCode and toString cover all five
 * fields.
 */
package melnotro.odds2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OddBetParams {
    public final String marketId;

    public final String name;
    public final double value;
    public final int info;

    // Applies the Kotlin default value for every argument whose bit is set in the mask.
    public OddBetParams(int tipId, String name, double value, int info, String marketId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map to arguments in order: 1 tipId, 2 name, 4 value, 8 info, 16 marketId. For
        // example, mask 6 keeps tipId, info and marketId but uses "" for name and 0.0 for value.
        this((mask & 1) != 0 ? 0 : tipId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? 0.0d : value, (mask & 8) != 0 ? 0 : info, (mask & 16) != 0 ? "" : marketId);
    }

    public OddBetParams(int tipId, String name, double value, int stakeInfo, String marketId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(marketId, "marketId");
        this.tipId = tipId;
        this.name = name;
        this.value = value;
        // The stakeInfo argument is stored as info.
        this.info = stakeInfo;
        this.marketId = marketId;
    }

    public final int getInfo() {
        return this.info;
    }

    public final String getMarketId() {
        return this.marketId;
    }

    public final String getName() {
        return this.name;
    }

    public final int getTipId() {
        return this.tipId;
    }

    public final double getValue() {
        return this.value;
    }

    public OddBetParams() {
        // Mask 31 sets all five bits, so the nulls passed here become "" before the null checks
        // run. The result is tipId 0, empty name and marketId, value 0.0 and info 0.
        this(0, (String) null, 0.0d, 0, (String) null, 31, (DefaultConstructorMarker) null);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OddBetParams)) {
            return false;
        }
        OddBetParams oddBetParams = (OddBetParams) obj;
        if (this.tipId != oddBetParams.tipId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, oddBetParams.name)) {
            return false;
        }
        // Double.compare makes NaN equal to itself and keeps 0.0 apart from -0.0, which agrees
        // with Double.hashCode.
        if (Double.compare(this.value, oddBetParams.value) != 0) {
            return false;
        }
        if (this.info != oddBetParams.info) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketId, oddBetParams.marketId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, matching equals. name and
        // marketId are non-null by construction, so they need no null guard.
        return (((((((this.tipId * 31) + this.name.hashCode()) * 31) + Double.hashCode(this.value)) * 31) + this.info) * 31) + this.marketId.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "OddBetParams(tipId=" + this.tipId + ", name=" + this.name + ", value=" + this.value + ", info=" + this.info + ", marketId=" + this.marketId + ")";
    }

    public final int tipId;
}
