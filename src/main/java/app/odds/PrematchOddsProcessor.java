/*
 * Resolves a tapped prematch odd, identified by the tip id in its OddBetParams, to the market that
 * offers it across a list of upcoming-event pages, then acts on that market. findMarketWithTip
 * flattens the pages into one event list and returns the first event and market holding an odd
 * with that tip id, or null. bindItemAsync sends the found market to the togglePrematchOdd
 * handler, and bindState opens it through openQuickPrematchBet. With no match, neither does
 * anything.
 */
package app.odds;

import fortuna.core.odds.data.MarketItem;
import fortuna.core.odds.data.Odd;
import fortuna.core.odds.data.OddAnalytics;

import melnotro.odds2.OddBetParams;
import app.home.model2.UpcomingEvent;
import melnotro.matchpreview.UpcomingEventPage;
import kotlin.jvm.internal.Intrinsics;
import app.fentalio.PrematchMarketNavigator;
import app.fentalio.PrematchOddClickHandler;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class PrematchOddsProcessor implements PrematchOddsHandler {
    public final PrematchMarketNavigator openQuickPrematchBet;
    public final PrematchOddClickHandler togglePrematchOdd;

    public PrematchOddsProcessor(PrematchOddClickHandler prematchOddClickHandler, PrematchMarketNavigator prematchMarketNavigator) {
        Intrinsics.checkNotNullParameter(prematchOddClickHandler, "togglePrematchOdd");
        Intrinsics.checkNotNullParameter(prematchMarketNavigator, "openQuickPrematchBet");
        this.togglePrematchOdd = prematchOddClickHandler;
        this.openQuickPrematchBet = prematchMarketNavigator;
    }

    // Finds the first upcoming event with a market that holds the given tip
    public final Pair<UpcomingEvent, MarketItem> findMarketWithTip(List<? extends UpcomingEventPage> list, OddBetParams oddBetParams) {
        // Every page's events are copied into one list before the search starts, so the whole list
        // is built even when the first event matches.
        ArrayList<UpcomingEvent> allEvents = new ArrayList<>();
        for (UpcomingEventPage page : list) {
            CollectionsKt.addAll(allEvents, page.getEvents());
        }
        // Events are searched in page order, then markets in order within each event, and the
        // first hit wins. Example: pages [[A], [B]] where only B's second market has tip 5,
        // searched with info 5, give the pair (B, that market).
        for (UpcomingEvent upcomingEvent : allEvents) {
            MarketItem marketItem = null;
            Iterator<MarketItem> it2 = upcomingEvent.getMarkets().iterator();
            while (true) {
                if (it2.hasNext()) {
                    MarketItem candidate = it2.next();
                    List<Odd> odds = candidate.getOdds();
                    boolean hasTip = false;
                    // A market with null or empty odds cannot match and is skipped.
                    if (odds != null && !odds.isEmpty()) {
                        Iterator<Odd> it3 = odds.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            Integer tipId = it3.next().getTipId();
                            // The tip id is compared as an int against getInfo(), and a null tip
                            // id never matches.
                            if (tipId != null && tipId.intValue() == oddBetParams.getInfo()) {
                                hasTip = true;
                                break;
                            }
                        }
                    }
                    if (hasTip) {
                        marketItem = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (marketItem != null) {
                return new Pair<>(upcomingEvent, marketItem);
            }
        }
        // No event in any page offers the tip.
        return null;
    }

    /**
     * The analytics object is passed to the handler unchanged, possibly null, with no "unknown"
     * default.
     */
    @Override
    public Object bindItemAsync(OddBetParams oddBetParams, List<? extends UpcomingEventPage> list, OddAnalytics oddAnalytics, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Pair<UpcomingEvent, MarketItem> findMarketWithTip = findMarketWithTip(list, oddBetParams);
        // No market holds the tip, so nothing is called and Unit.INSTANCE is returned.
        if (findMarketWithTip == null) {
            return Unit.INSTANCE;
        }
        MarketItem marketItem = findMarketWithTip.getSecond();
        if (marketItem != null) {
            Object handleOddClick = this.togglePrematchOdd.handleOddClick(oddBetParams, marketItem, oddAnalytics, continuation);
            // A COROUTINE_SUSPENDED result is returned unchanged. Otherwise Unit.INSTANCE is
            // returned.
            if (handleOddClick == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return handleOddClick;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Navigates to the found market only; a miss is silent.
     */
    @Override
    public void bindState(OddBetParams oddBetParams, List<? extends UpcomingEventPage> list) {
        Intrinsics.checkNotNullParameter(oddBetParams, "odd");
        Intrinsics.checkNotNullParameter(list, "model");
        Pair<UpcomingEvent, MarketItem> findMarketWithTip = findMarketWithTip(list, oddBetParams);
        if (findMarketWithTip != null) {
            MarketItem marketItem = findMarketWithTip.getSecond();
            if (marketItem != null) {
                this.openQuickPrematchBet.navigateToPrematchMarket(oddBetParams, marketItem);
            }
        }
    }
}
