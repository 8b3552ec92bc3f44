/*
 * Links a tapped odd, identified only by the tip id in its OddBetParams, back to the live event in
 * a FentaLioModel that offers it, then acts on that event. findLiveEventWithTip walks every sport
 * and every live event under the model's lock. It returns the first event whose searched markets
 * hold an odd with that tip id, and the smart-odds check decides which markets are searched.
 * bindItemAsync sends a match to the toggleLiveOdd handler and bindState sends it to the
 * openQuickLiveBet navigator. With no match, both do nothing.
 */
package app.odds;

import fortuna.core.odds.data.LiveOdd;
import fortuna.core.odds.data.Market;
import fortuna.core.odds.data.OddAnalytics;

import cz.pelvalin.fortuna.model.live.overview.SportOverview;
import melnotro.odds2.OddBetParams;
import app.sport.live.LiveEventTreeItem;
import kotlin.jvm.internal.Intrinsics;
import app.live.overview.FentaLioModel;
import melnotro.smartodds.SmartOddsChecker;
import app.fentalio.LiveJalvedorOddClickHandler;
import app.fentalio.LiveMarketNavigator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public final class LiveOddsProcessor implements LiveOddsHandler {
    public final LiveMarketNavigator openQuickLiveBet;
    /**
     * Consulted once per event during each search, so its answer can change partway through a
     * scan.
     */
    public final SmartOddsChecker isSmartOddsEnabled;
    public final LiveJalvedorOddClickHandler toggleLiveOdd;

    public LiveOddsProcessor(LiveJalvedorOddClickHandler liveJalvedorOddClickHandler, LiveMarketNavigator liveMarketNavigator, SmartOddsChecker smartOddsChecker) {
        Intrinsics.checkNotNullParameter(liveJalvedorOddClickHandler, "toggleLiveOdd");
        Intrinsics.checkNotNullParameter(liveMarketNavigator, "openQuickLiveBet");
        Intrinsics.checkNotNullParameter(smartOddsChecker, "isSmartOddsEnabled");
        this.toggleLiveOdd = liveJalvedorOddClickHandler;
        this.openQuickLiveBet = liveMarketNavigator;
        this.isSmartOddsEnabled = smartOddsChecker;
    }

    // Finds the first live event whose popular markets (or main market when smart odds are off) hold the given tip
    public final LiveEventTreeItem findLiveEventWithTip(FentaLioModel fentaLioModel, OddBetParams oddBetParams) {
        // Stays null when no event matches; both callers treat null as nothing to do.
        LiveEventTreeItem foundEvent = null;
        // Iteration holds the model's monitor. It is guarded only against writers that lock the
        // same FentaLioModel instance.
        synchronized (fentaLioModel) {
            // Sports and their events are scanned in model order, so the first match wins when
            // several events share the tip id.
            Iterator<SportOverview> it = fentaLioModel.getSports().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Iterator<LiveEventTreeItem> it2 = it.next().getLiveEvents().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    LiveEventTreeItem event = it2.next();
                    // With smart odds on and popular markets present, only the popular markets are
                    // searched; in every other case the main market is searched alone. So with
                    // smart odds on, a non-null but empty popular list means the main market is
                    // not searched either. Example: smart odds off, popular [M1, M2] and main M0
                    // give the list [M0].
                    Iterable popularMarkets = (!this.isSmartOddsEnabled.isSmartOddsEnabled() || event.getPopularMarkets() == null) ? null : event.getPopularMarkets();
                    if (popularMarkets == null) {
                        Market mainMarket = event.getMainMarket();
                        // An event with neither list has nothing to search and is skipped.
                        popularMarkets = mainMarket != null ? CollectionsKt.listOf(mainMarket) : null;
                    }
                    boolean hasTip = false;
                    if (popularMarkets != null) {
                        Iterator it3 = popularMarkets.iterator();
                        while (true) {
                            if (hasTip || !it3.hasNext()) {
                                break;
                            }
                            List<LiveOdd> odds = ((Market) it3.next()).getOdds();
                            if (odds != null && !odds.isEmpty()) {
                                Iterator<LiveOdd> it4 = odds.iterator();
                                while (true) {
                                    if (it4.hasNext()) {
                                        Integer tipId = it4.next().getTipId();
                                        // The tip id is compared as an integer value against
                                        // getInfo(), and a null tip id never matches. Example: tip
                                        // ids [null, 7, 12] with info 12 match on the third odd.
                                        if (tipId != null && tipId.intValue() == oddBetParams.getInfo()) {
                                            hasTip = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (hasTip) {
                        foundEvent = event;
                        // Stops the event loop; the check below then stops the sports loop.
                        break;
                    }
                }
                if (foundEvent != null) {
                    break;
                }
            }
        }
        return foundEvent;
    }

    /**
     * Resolves the tap to an event before calling the handler. The event passed on is the model's
     * own item, the same instance the search found.
     */
    @Override
    public Object bindItemAsync(OddBetParams oddBetParams, FentaLioModel fentaLioModel, OddAnalytics oddAnalytics, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        LiveEventTreeItem findLiveEventWithTip = findLiveEventWithTip(fentaLioModel, oddBetParams);
        // No event offers the tip, so the handler is not called.
        if (findLiveEventWithTip == null) {
            return Unit.INSTANCE;
        }
        String from = oddAnalytics != null ? oddAnalytics.getFrom() : null;
        if (from == null) {
            // Null analytics and a null source both give "unknown".
            from = "unknown";
        }
        Object handleOddClick = this.toggleLiveOdd.handleOddClick(oddBetParams, findLiveEventWithTip, from, continuation);
        // A result identical to the coroutine suspension marker is returned as is, so the caller
        // suspends; any other result is replaced by Unit.
        if (handleOddClick == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return handleOddClick;
        }
        return Unit.INSTANCE;
    }

    /**
     * Also reached through the handleLongClick and handleOddClick defaults of LiveOddsHandler. It
     * navigates only when the search finds an event, and it takes the model lock during the
     * search.
     */
    @Override
    public void bindState(OddBetParams oddBetParams, FentaLioModel fentaLioModel) {
        Intrinsics.checkNotNullParameter(oddBetParams, "odd");
        Intrinsics.checkNotNullParameter(fentaLioModel, "model");
        LiveEventTreeItem findLiveEventWithTip = findLiveEventWithTip(fentaLioModel, oddBetParams);
        if (findLiveEventWithTip != null) {
            this.openQuickLiveBet.navigateToLiveMarket(oddBetParams, findLiveEventWithTip);
        }
    }
}
