/*
 * Handles a click on a live odd as a suspending call. It picks a market from the live event's card
 * markets, with the list chosen by whether smart odds are on. It then builds a tracking map for
 * that market, writes the click to the file log, records an analytics event and asks the
 * repository to add or remove the tip. The analytics payload comes from buildAnalyticsBundle, and
 * the click handler is the only shown caller.
 */
package app.fentalio;

import android.os.Bundle;

import cz.pelvalin.fortuna.utils.analytics.Analytics;

import app.logging.FileLogger;

import app.network.NetworkLogger;

import melnotro.smartodds.SmartOddsChecker;

import fortuna.core.jalvedor.domain.JalvedorRepository;
import fortuna.core.odds.data.LiveOdd;
import fortuna.core.odds.data.Market;
import fortuna.core.ticket.data.TicketKind;

import androidx.core.os.BundleKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;

import kotlin.Unit;

import melnotro.odds2.OddBetParams;

import app.sport.live.LiveEventTreeItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Toggles a live odd on the jalvedor. A selected odd is removed and any other odd is added. It logs
 * and sends analytics only when a market for the odd is found.
 */
public final class LiveJalvedorOddClickHandler {

    public final JalvedorRepository jalvedorRepository;
    /**
     * Builds the per-market tracking map that is written to the log and passed to addBet.
     */
    public final MatchCompoundNameBuilder liveMarketInfoPreparer;
    public final FileLogger logger;
    public final NetworkLogger loggerUtils;
    /**
     * Read on each click to decide which market list the event returns for the card.
     */
    public final SmartOddsChecker isSmartOddsEnabled;

    public LiveJalvedorOddClickHandler(JalvedorRepository jalvedorRepository, MatchCompoundNameBuilder prepareLiveMarketInfo, FileLogger log, NetworkLogger loggerUtils, SmartOddsChecker isSmartOddsEnabled) {
        Intrinsics.checkNotNullParameter(jalvedorRepository, "jalvedorRepository");
        Intrinsics.checkNotNullParameter(prepareLiveMarketInfo, "prepareLiveMarketInfo");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(loggerUtils, "loggerUtils");
        Intrinsics.checkNotNullParameter(isSmartOddsEnabled, "isSmartOddsEnabled");
        this.jalvedorRepository = jalvedorRepository;
        this.liveMarketInfoPreparer = prepareLiveMarketInfo;
        this.logger = log;
        this.loggerUtils = loggerUtils;
        this.isSmartOddsEnabled = isSmartOddsEnabled;
    }

    /**
     * Builds the payload shared by the add and remove events. The tracker is always reported true
     * and statistics always false, while stream and analysis come from the event.
     */
    public final Bundle buildAnalyticsBundle(LiveEventTreeItem event, String addedFrom) {
        return BundleKt.bundleOf(TuplesKt.to("product", "live"),
                TuplesKt.to("sport_event_id", event.getId()),
                TuplesKt.to("sport_name", event.getSportId()),
                TuplesKt.to("added_from", addedFrom),
                TuplesKt.to("live_has_stream", event.getStream()),
                TuplesKt.to("live_has_tracker", Boolean.TRUE),
                TuplesKt.to("has_statistics", Boolean.FALSE),
                TuplesKt.to("has_analysis", event.getAnalysis()));
    }

    /**
     * Compiled suspend method. It returns COROUTINE_SUSPENDED when the repository call suspends,
     * and Unit otherwise. A null market list or a list with no matching market ends in Unit with
     * no logging, analytics or bet change.
     */
    public final Object handleOddClick(OddBetParams oddBetParams, LiveEventTreeItem liveEventTreeItem, String addedFrom, Continuation<? super kotlin.Unit> continuation) {
        List<LiveOdd> odds;
        Object candidate;
        Object marketId;
        // Read once per click, so the search below uses the setting as it stands at click time.
        boolean smartOddsEnabled = isSmartOddsEnabled.isSmartOddsEnabled();
        Iterable marketsForCard = liveEventTreeItem.getMarketsForCard(smartOddsEnabled);
        if (marketsForCard != null) {
            Iterator it = marketsForCard.iterator();
            // Find the market whose first odd belongs to the clicked odd's market.
            while (true) {
                // Running off the end without a match leaves candidate null, which skips
                // everything below.
                if (!it.hasNext()) { candidate = null;break;
                }
                candidate = it.next();
                Market market = (Market) candidate;
                odds = market.getOdds();
                // A market with a null or empty odds list gets a null id, which matches only if
                // the clicked odd's market id is also null.
                if (odds != null) {
                    LiveOdd liveOdd = CollectionsKt.firstOrNull(odds);
                    if (liveOdd != null) {
                        marketId = liveOdd.getMarketId();
                    } else marketId = null;
                } else marketId = null;
                // The first match wins, and later markets with the same id are never examined.
                if (Intrinsics.areEqual(marketId, oddBetParams.getMarketId())) { break;
                }
            }
            Market market = (Market) candidate;
            if (market != null) {
                // Built once here because both the log line and addBet use the same map.
                Map map = liveMarketInfoPreparer.buildMatchTrackingMap(liveEventTreeItem, market);
                logger.info("OddButton", "ODDCLICK- odd: { oddId: " + oddBetParams.getTipId() + ", oddName: " + oddBetParams.getName() + ", oddValue: " + oddBetParams.getValue() + ", info: " + oddBetParams.getInfo() + ", kind: " + TicketKind.LIVE + " }, " + loggerUtils.toJsonWithKey(market.getId(), map));
                // Analytics is logged before the repository call, so the event is recorded even if
                // that call later fails or suspends.
                if (jalvedorRepository.isSelected(oddBetParams.getTipId())) {
                    Analytics.INSTANCE.logEvent("jalvedor_remove_bet", buildAnalyticsBundle(liveEventTreeItem, addedFrom));
                    Object result = jalvedorRepository.removeBet(oddBetParams.getTipId(), oddBetParams.getInfo(), market, continuation);
                    // The suspension marker is passed up so the caller's continuation resumes
                    // later. Any other result is discarded and replaced by Unit.
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    } else {
                        return Unit.INSTANCE;
                    }
                } else {
                    Analytics.INSTANCE.logEvent("jalvedor_add_bet", buildAnalyticsBundle(liveEventTreeItem, addedFrom));
                    Object result = jalvedorRepository.addBet(oddBetParams.getValue(), oddBetParams.getTipId(), oddBetParams.getInfo(), map, market, continuation);
                    // Same handling as the removal branch: pass the suspension marker up,
                    // otherwise return Unit.
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    } else {
                        return Unit.INSTANCE;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
