/*
 * A market binder specialised for supportable markets.
 */
package melnotro.odds.binding;

import fortuna.core.odds.data.SupportableMarket;

public interface SupportableMarketBinder extends MarketBinder<SupportableMarket> {
}
