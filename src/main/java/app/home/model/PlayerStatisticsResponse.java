/*
 * Gson-mapped response holding a player's deposit count, read from the JSON field
 * totalDepositCount.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStatisticsResponse {

    /**
     * Boxed and never assigned in code, so Gson leaves it null when the JSON lacks the field. In
     * that case getDepositCount returns null and hashCode returns 0.
     */
    @SerializedName("totalDepositCount")
    private Integer depositCount;

    public final Integer getDepositCount() {
        return this.depositCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerStatisticsResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.depositCount, ((PlayerStatisticsResponse) obj).depositCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.depositCount;
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    public String toString() {
        return "PlayerStatisticsResponse(depositCount=" + this.depositCount + ")";
    }
}
