/*
 * Opens the main quick bet for a prematch odd. The mapper turns the market item into a map, which
 * goes to the tracker with the odd's info, tip id and value. Unlike LiveMarketNavigator, no market
 * search is done, because the caller supplies the market directly.
 */
package app.fentalio;

import fortuna.core.odds.data.SupportableMarket;

import kotlin.jvm.internal.Intrinsics;
import melnotro.home.AnalyticsTracker;
import melnotro.odds2.OddBetParams;

public final class PrematchMarketNavigator {
   public final MarketMapper preparePrematchMarketInfo;
   public final AnalyticsTracker navigation;

   public PrematchMarketNavigator(MarketMapper preparePrematchMarketInfo, AnalyticsTracker navigation) {
      Intrinsics.checkNotNullParameter(preparePrematchMarketInfo, "preparePrematchMarketInfo");
      Intrinsics.checkNotNullParameter(navigation, "navigation");
      this.preparePrematchMarketInfo = preparePrematchMarketInfo;
      this.navigation = navigation;
   }

   public final void navigateToPrematchMarket(OddBetParams odd, SupportableMarket marketItem) {
      Intrinsics.checkNotNullParameter(odd, "odd");
      Intrinsics.checkNotNullParameter(marketItem, "marketItem");
      AnalyticsTracker tracker = this.navigation;
      MarketMapper mapper = this.preparePrematchMarketInfo;
      // The quick bet gets the odd's info, tip id and value, plus the market mapped to a map.
      tracker.openMainQuickBet(odd.getInfo(), odd.getTipId(), odd.getValue(), mapper.toMap(marketItem));
   }
}
