/*
 * Declares a MarketBinder whose model is a list of upcoming-event pages, adding no members.
 */
package app.odds;

import java.util.List;

import melnotro.odds.binding.MarketBinder;
import melnotro.matchpreview.UpcomingEventPage;

public interface PrematchOddsHandler extends MarketBinder<List<? extends UpcomingEventPage>> {
}
