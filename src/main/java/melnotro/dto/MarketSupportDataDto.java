/*
 * Maps the "markets" JSON object to String keys with Integer values and compares instances by that
 * map. The no-argument constructor routes through the mask constructor, so markets starts as null.
 * Equality, hashing and printing all handle the null map.
 */
package melnotro.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MarketSupportDataDto {

    @SerializedName("markets")
    private final Map<String, Integer> markets;

    public MarketSupportDataDto(Map<String, Integer> map) {
        this.markets = map;
    }

    public final Map<String, Integer> getMarkets() {
        return this.markets;
    }

    public MarketSupportDataDto() {
        // Mask 1 defaults the map argument, so the passed null is ignored and null is stored.
        this(null, 1, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketSupportDataDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.markets, ((MarketSupportDataDto) other).markets);
    }

    public int hashCode() {
        Map<String, Integer> map = this.markets;
        if (map == null) {
            return 0;
        }
        return map.hashCode();
    }

    public String toString() {
        return "MarketSupportDataDtoV4x1x0(markets=" + this.markets + ")";
    }

    // Default-argument constructor: a set bit in mask makes that argument take its default
    public MarketSupportDataDto(Map map, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of mask is clear, the given map is kept.
        this((mask & 1) != 0 ? null : map);
    }
}
