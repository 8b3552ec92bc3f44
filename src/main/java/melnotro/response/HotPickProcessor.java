/*
 * Response callback that attaches hot-pick odds to the homepage's top events and then returns the
 * same homepage data. For each top event, only the first market is looked up by its market id in
 * the top-event odds map, and a match sets that market's hot pick.
 */
package melnotro.response;

import app.home.model2.HomepageData;
import fortuna.core.odds.data.MarketItem;
import fortuna.core.odds.data.MatchDetailModel;
import fortuna.core.odds.data.Top5EventData;

import melnotro.call.DataCallback;

import java.util.List;
import java.util.Map;

public abstract class HotPickProcessor extends DataCallback<HomepageData> {
  @Override
  public HomepageData processResponse(HomepageData response) {
    applyHotPicks(response.getTopEvents(), response.getTopEventOdds());
    return response;
  }

  public final void applyHotPicks(List<MatchDetailModel> topEvents, Map<String, Top5EventData> odds) {
    // A null or empty event list, or a null odds map, leaves the data unchanged.
    if (topEvents == null || topEvents.isEmpty()) {
      return;
    } else if (odds == null) {
      return;
    }

    for (MatchDetailModel model : topEvents) {
      applyHotPick(model, odds);
    }
  }

  public final void applyHotPick(MatchDetailModel model, Map<String, Top5EventData> odds) {
    List<MarketItem> markets = model.getMarkets();
    if (markets == null || markets.isEmpty()) {
      return;
    }

    MarketItem marketItem = markets.get(0);
    if (marketItem == null) {
      return;
    } else if (odds.containsKey(marketItem.getMarketid()))  {
      marketItem.setHotPick(odds.get(marketItem.getMarketid()));
    }
  }
}
