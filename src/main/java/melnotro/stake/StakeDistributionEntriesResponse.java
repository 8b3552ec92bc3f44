/*
 * Gson response wrapper holding the list of StakeDistribution entries under the key
 * "stakeDistributions". The list is nullable. The no-argument constructor yields a null list
 * through the mask constructor, and equals, hashCode and toString all accept that null.
 */
package melnotro.stake;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StakeDistributionEntriesResponse {

    @SerializedName("stakeDistributions")
    private final List<StakeDistribution> stakeDistributions;

    public StakeDistributionEntriesResponse() {
        // Mask 1 has its only bit set, so the list starts as null rather than empty.
        this(null, 1, null);
    }

    public final List<StakeDistribution> getStakeDistributions() {
        return this.stakeDistributions;
    }

    /**
     * Two responses are equal when both lists are null, or when the lists are equal element by
     * element under StakeDistribution equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof StakeDistributionEntriesResponse) && Intrinsics.areEqual(this.stakeDistributions, ((StakeDistributionEntriesResponse) other).stakeDistributions);
    }

    /**
     * A null list hashes to 0. An empty list gives List.hashCode, which is 1 for the standard list
     * contract, so null and empty hash differently.
     */
    @Override
    public int hashCode() {
        List<StakeDistribution> list = this.stakeDistributions;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        return "StakeDistributionEntriesResponse(stakeDistributions=" + this.stakeDistributions + ")";
    }

    public StakeDistributionEntriesResponse(List<StakeDistribution> stakeDistributions) {
        this.stakeDistributions = stakeDistributions;
    }

    // Bit 1 of mask makes the list fall back to null.
    public StakeDistributionEntriesResponse(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }
}
