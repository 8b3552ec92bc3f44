package app.contracts;

import fortuna.core.odds.data.SupportableMarket;

import melnotro.util.l;

import java.util.List;
import java.util.Map;

/**
 * Selection and bet submission are both keyed by match id and market id. isSelected answers for
 * one id without suspending.
 */
public interface SupportableMarketRepository {
    Object updateMarketSelection(int matchId, int marketId, SupportableMarket supportableMarket, melnotro.dz.c<? super l> continuation);

    Object submitMarketBet(double value, int matchId, int marketId, Map<String, ? extends Object> params, SupportableMarket supportableMarket,
            melnotro.dz.c<? super l> continuation);

    melnotro.d00.c<List<Integer>> observeSelection();

    boolean isSelected(int id);
}
