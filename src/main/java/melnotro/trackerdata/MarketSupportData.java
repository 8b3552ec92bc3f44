/*
 * Value holder for a nullable map from String keys to Integer values. Equality, hash and string
 * form are delegated to that map, and the no-argument constructor leaves it null.
 */
package melnotro.trackerdata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MarketSupportData {
    public final Map<String, Integer> markets;

    public MarketSupportData(Map<String, Integer> markets) {
        // The map reference is stored as given, so later changes to it by the caller show through
        // getMarkets() and affect equality and hash.
        this.markets = markets;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketSupportData)) {
            return false;
        }
        // Two instances with null maps compare equal, and both hash to 0.
        return Intrinsics.areEqual(this.markets, ((MarketSupportData) obj).markets);
    }

    public final Map<String, Integer> getMarkets() {
        return this.markets;
    }

    @Override
    public int hashCode() {
        Map<String, Integer> map = this.markets;
        if (map == null) {
            return 0;
        }
        return map.hashCode();
    }

    @Override
    public String toString() {
        return "MarketSupportData(markets=" + this.markets + ")";
    }

    public MarketSupportData() {
        this(null, 1, null);
    }

    // Default-argument constructor: bit 0 of the mask selects the default markets.
    public MarketSupportData(Map<String, Integer> markets, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 1 stores null whatever map is passed; a mask of 0 keeps the argument.
        this((mask & 1) != 0 ? null : markets);
    }
}
