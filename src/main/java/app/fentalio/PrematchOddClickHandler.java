/*
 * Handles a click on a prematch odd as a suspending call. It builds a tracking map from the given
 * market, writes the click to the file log, records an add or remove analytics event and asks the
 * repository to add or remove the tip. Unlike the live path, the market is passed in directly, so
 * every click reaches the repository. Analytics fields come from an optional OddAnalytics
 * argument.
 */
package app.fentalio;

import cz.pelvalin.fortuna.utils.analytics.Analytics;

import app.logging.FileLogger;

import app.network.NetworkLogger;

import fortuna.core.jalvedor.domain.JalvedorRepository;
import fortuna.core.odds.data.OddAnalytics;
import fortuna.core.odds.data.SupportableMarket;
import fortuna.core.ticket.data.TicketKind;

import androidx.core.os.BundleKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;

import kotlin.Unit;

import melnotro.odds2.OddBetParams;

import java.util.HashMap;

public final class PrematchOddClickHandler {

    public final JalvedorRepository jalvedorRepository;
    /**
     * Turns the market into the tracking map that is logged and passed to addBet.
     */
    public final MarketMapper prematchMarketInfoPreparer;
    public final FileLogger logger;
    public final NetworkLogger loggerUtils;

    public PrematchOddClickHandler(JalvedorRepository jalvedorRepository, MarketMapper preparePrematchMarketInfo, FileLogger log, NetworkLogger loggerUtils) {
        Intrinsics.checkNotNullParameter(jalvedorRepository, "jalvedorRepository");
        Intrinsics.checkNotNullParameter(preparePrematchMarketInfo, "preparePrematchMarketInfo");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(loggerUtils, "loggerUtils");
        this.jalvedorRepository = jalvedorRepository;
        this.prematchMarketInfoPreparer = preparePrematchMarketInfo;
        this.logger = log;
        this.loggerUtils = loggerUtils;
    }

    /**
     * Compiled suspend method. It returns COROUTINE_SUSPENDED when the repository call suspends,
     * and Unit otherwise.
     */
    public final Object handleOddClick(OddBetParams oddBetParams, SupportableMarket supportableMarket, OddAnalytics oddAnalytics, Continuation<? super kotlin.Unit> continuation) {
        // Built before the selection check, so the map is computed even for removals, where only
        // the log line uses it.
        HashMap map = prematchMarketInfoPreparer.toMap(supportableMarket);
        logger.info("OddButton", "ODDCLICK- odd: { oddId: " + oddBetParams.getTipId() + ", oddName: " + oddBetParams.getName() + ", oddValue: " + oddBetParams.getValue() + ", info: " + oddBetParams.getInfo() + ", kind: " + TicketKind.MAIN + " }, " + loggerUtils.toJsonWithKey(supportableMarket.getMarketid(), map));
        // A tip that is already selected is removed. Otherwise it is added with its value, info
        // and tracking map.
        if (jalvedorRepository.isSelected(oddBetParams.getTipId())) {
            // When oddAnalytics is null, every field except product and event id is sent as null.
            // The same bundle is repeated in the add branch, so any field change has to be made in
            // both places.
            Analytics.INSTANCE.logEvent("jalvedor_remove_bet", BundleKt.bundleOf(TuplesKt.to("product", "prematch"),
                    TuplesKt.to("sport_event_id", supportableMarket.getEventId()),
                    TuplesKt.to("sport_name", oddAnalytics != null ? oddAnalytics.getSportName() : null),
                    TuplesKt.to("added_from", oddAnalytics != null ? oddAnalytics.getFrom() : null),
                    TuplesKt.to("live_has_stream", oddAnalytics != null ? oddAnalytics.getHasStream() : null),
                    TuplesKt.to("live_has_tracker", oddAnalytics != null ? oddAnalytics.getHasLiveTracker() : null),
                    TuplesKt.to("has_statistics", oddAnalytics != null ? oddAnalytics.getHasStatistics() : null),
                    TuplesKt.to("has_analysis", oddAnalytics != null ? oddAnalytics.getHasAnalysis() : null)));
            // Analytics is logged before this call, so the event is recorded even if the removal
            // fails or suspends.
            Object result = jalvedorRepository.removeBet(oddBetParams.getTipId(), oddBetParams.getInfo(), supportableMarket, continuation);
            // The suspension marker is passed up so the caller resumes later. A direct result is
            // dropped in favour of Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            } else {
                return Unit.INSTANCE;
            }
        } else {
            Analytics.INSTANCE.logEvent("jalvedor_add_bet", BundleKt.bundleOf(TuplesKt.to("product", "prematch"),
                    TuplesKt.to("sport_event_id", supportableMarket.getEventId()),
                    TuplesKt.to("sport_name", oddAnalytics != null ? oddAnalytics.getSportName() : null),
                    TuplesKt.to("added_from", oddAnalytics != null ? oddAnalytics.getFrom() : null),
                    TuplesKt.to("live_has_stream", oddAnalytics != null ? oddAnalytics.getHasStream() : null),
                    TuplesKt.to("live_has_tracker", oddAnalytics != null ? oddAnalytics.getHasLiveTracker() : null),
                    TuplesKt.to("has_statistics", oddAnalytics != null ? oddAnalytics.getHasStatistics() : null),
                    TuplesKt.to("has_analysis", oddAnalytics != null ? oddAnalytics.getHasAnalysis() : null)));
            // The tracking map built at the start goes to the repository along with the tip's
            // value and info.
            Object result = jalvedorRepository.addBet(oddBetParams.getValue(), oddBetParams.getTipId(), oddBetParams.getInfo(), map, supportableMarket, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}
