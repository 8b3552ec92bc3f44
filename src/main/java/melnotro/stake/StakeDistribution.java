/*
 * Data record for one stake distribution entry, read by Gson under the JSON keys given in
 * @SerializedName. All three fields are nullable boxed values, so a missing key leaves the field
 * null. The no-argument constructor goes through the mask constructor with every bit set,
 * producing an all-null instance. equals, hashCode and toString all tolerate null fields.
 */
package melnotro.stake;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StakeDistribution {

    @SerializedName("selectionId")
    private final Integer selectionId;

    @SerializedName("stake")
    private final Double stake;

    @SerializedName("percentage")
    private final Double percentage;

    /**
     * The mask 7 is binary 111. Bits 1, 2 and 4 are all set, so the selection id, stake and
     * percentage all become null.
     */
    public StakeDistribution() {
        this(null, null, null, 7, null);
    }

    public final Double getPercentage() {
        return this.percentage;
    }

    public final Integer getSelectionId() {
        return this.selectionId;
    }

    public final Double getStake() {
        return this.stake;
    }

    /**
     * Comparison goes through Intrinsics.areEqual, so null fields on both sides count as equal. A
     * null field is never equal to a non-null one.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StakeDistribution)) return false;
        StakeDistribution stakeDistribution = (StakeDistribution) other;
        if (!Intrinsics.areEqual(this.selectionId, stakeDistribution.selectionId)) return false;
        if (!Intrinsics.areEqual(this.stake, stakeDistribution.stake)) return false;
        return Intrinsics.areEqual(this.percentage, stakeDistribution.percentage);
    }

    /**
     * Each null field adds 0 instead of calling hashCode. An all-null instance therefore hashes to
     * (0 * 31 + 0) * 31 + 0 = 0.
     */
    @Override
    public int hashCode() {
        Integer num = this.selectionId;
        int iHashCode = (num != null ? num.hashCode() : 0) * 31;
        Double stake = this.stake;
        int iHashCode2 = (iHashCode + (stake != null ? stake.hashCode() : 0)) * 31;
        Double percentage = this.percentage;
        return iHashCode2 + (percentage != null ? percentage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StakeDistribution(selectionId=" + this.selectionId + ", stake=" + this.stake + ", percentage=" + this.percentage + ")";
    }

    public StakeDistribution(Integer selectionId, Double stake, Double percentage) {
        this.selectionId = selectionId;
        this.stake = stake;
        this.percentage = percentage;
    }

    // Bits of mask select which arguments fall back to null.
    public StakeDistribution(Integer selectionId, Double stake, Double percentage, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 nulls only the stake and keeps the given selection id and
        // percentage. The marker argument is not read.
        this((mask & 1) != 0 ? null : selectionId, (mask & 2) != 0 ? null : stake, (mask & 4) != 0 ? null : percentage);
    }
}
