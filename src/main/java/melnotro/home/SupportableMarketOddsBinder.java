package melnotro.home;

import fortuna.core.odds.data.SupportableMarket;

import melnotro.odds.binding.MarketBinder;

/**
 * The odd-click binder for a pre-match market.
 */
public interface SupportableMarketOddsBinder extends MarketBinder<SupportableMarket> {
}
