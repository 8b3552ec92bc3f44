package app.fentalio;

import fortuna.core.odds.data.SupportableMarket;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Maps a market item to a map of its id and name.
 */
public final class MarketMapper {
    /**
     * Returns a new HashMap with keys "marketId" and "marketName". Iteration order is unspecified
     * and null values are stored as given.
     */
    public final HashMap<String, Object> toMap(SupportableMarket marketItem) {
        Intrinsics.checkNotNullParameter(marketItem, "marketItem");
        HashMap<String, Object> result = new HashMap<>();
        result.put("marketId", marketItem.getMarketid());
        result.put("marketName", marketItem.getNameMarket());
        return result;
    }
}
