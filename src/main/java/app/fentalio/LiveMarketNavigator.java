/*
 * Opens a live quick bet for an odd picked on an event card. It takes the card's markets (the set
 * depends on whether smart odds are enabled) and picks the first market that holds an odd with the
 * same market id as the picked odd. It then builds a tracking map from the event and that market
 * and passes the map, with the odd's details, to the navigation tracker. Nothing happens when the
 * card has no markets or no market matches.
 */
package app.fentalio;

import fortuna.core.odds.data.BaseOdd;
import fortuna.core.odds.data.LiveOdd;
import fortuna.core.odds.data.Market;

import kotlin.jvm.internal.Intrinsics;
import melnotro.home.AnalyticsTracker;
import melnotro.odds2.OddBetParams;
import melnotro.smartodds.SmartOddsChecker;
import app.sport.live.LiveEventTreeItem;

import java.util.Map;

public final class LiveMarketNavigator {
   public final MatchCompoundNameBuilder prepareLiveMarketInfo;
   public final AnalyticsTracker navigation;
   public final SmartOddsChecker isSmartOddsEnabled;

   public LiveMarketNavigator(MatchCompoundNameBuilder prepareLiveMarketInfo, AnalyticsTracker navigation, SmartOddsChecker isSmartOddsEnabled) {
      Intrinsics.checkNotNullParameter(prepareLiveMarketInfo, "prepareLiveMarketInfo");
      Intrinsics.checkNotNullParameter(navigation, "navigation");
      Intrinsics.checkNotNullParameter(isSmartOddsEnabled, "isSmartOddsEnabled");
      this.prepareLiveMarketInfo = prepareLiveMarketInfo;
      this.navigation = navigation;
      this.isSmartOddsEnabled = isSmartOddsEnabled;
   }

   public final void navigateToLiveMarket(OddBetParams odd, LiveEventTreeItem event) {
      Intrinsics.checkNotNullParameter(odd, "odd");
      Intrinsics.checkNotNullParameter(event, "event");
      Iterable<?> markets = event.getMarketsForCard(this.isSmartOddsEnabled.isSmartOddsEnabled());
      if (markets != null) {
         // First market of the card that has a matching live odd.
         Market selected = null;
         for (Object marketItem : markets) {
            Market market = (Market) marketItem;
            LiveOdd matchingOdd = null;
            Iterable<?> odds = market.getOdds();
            if (odds != null) {
               for (Object oddItem : odds) {
                  // Each odd is cast to LiveOdd, and only the market id is compared, so the first
                  // market holding any odd with that id wins.
                  BaseOdd candidate = (LiveOdd) oddItem;
                  if (Intrinsics.areEqual(candidate.getMarketId(), odd.getMarketId())) {
                     matchingOdd = (LiveOdd) candidate;
                     break;
                  }
               }
            }

            if (matchingOdd != null) {
               selected = market;
               break;
            }
         }

         // With no matching market, no quick bet is opened.
         if (selected == null) {
            return;
         }

         // The quick bet gets the odd's info, tip id and value with a map built from the event
         // and the selected market.
         Map<String, Object> marketInfo = this.prepareLiveMarketInfo.buildMatchTrackingMap(event, selected);
         this.navigation.openLiveQuickBet(odd.getInfo(), odd.getTipId(), odd.getValue(), marketInfo);
      }
   }
}
