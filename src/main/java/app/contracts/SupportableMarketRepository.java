/*
 * Market selection store. updateMarketSelection and submitMarketBet are suspending writes keyed by
 * match and market id, observeSelection streams the selected ids as a Flow, and isSelected answers
 * synchronously for one id. The selectedTipIds default only forwards to observeSelection, so an
 * implementer needs to supply observeSelection alone.
 */
package app.contracts;

import fortuna.core.odds.data.SupportableMarket;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

public interface SupportableMarketRepository {
    Object updateMarketSelection(int matchId, int marketId, SupportableMarket supportableMarket, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object submitMarketBet(double value, int matchId, int marketId, Map<String, ? extends Object> params, SupportableMarket supportableMarket,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    kotlinx.coroutines.flow.Flow<List<Integer>> observeSelection();

    /** The selected tip ids, as the prematch offer reads them: {@link #observeSelection}. */
    default kotlinx.coroutines.flow.Flow<List<Integer>> selectedTipIds() {
        return observeSelection();
    }

    boolean isSelected(int id);
}
