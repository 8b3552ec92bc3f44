/*
 * Turns REST live-event payloads into domain objects and routes odd taps on them. toEvent copies a
 * LiveEventTreeItemRest field by field into a LiveEventTreeItem, and runs its popular markets and
 * main market through toMarket. toMarket fills empty defaults for missing ids, sort orders and the
 * main support group. bindItemAsync and bindState each convert the payload afresh and then pass
 * the result on: bindItemAsync to the toggleLiveOdd handler along with an analytics source,
 * bindState to the openQuickLiveBet navigator. The two collaborators, set once in the constructor,
 * are the only state.
 */
package app.odds;

import cz.pelvalin.fortuna.model.live.stream.StreamMediaType;
import cz.pelvalin.fortuna.model.statistics.MatchTrackerData;

import fortuna.core.generated.domain.model.LiveEventTreeItemRest;
import fortuna.core.generated.domain.model.LiveMarketRest;
import fortuna.core.generated.domain.model.LiveOddsRest;
import fortuna.core.odds.data.LiveLocalDescription;
import fortuna.core.odds.data.Market;
import fortuna.core.odds.data.OddAnalytics;
import fortuna.core.odds.data.SupportGroup;
import fortuna.core.odds.domain.LiveOddConverterKt;
import fortuna.core.ticket.data.TicketKind;

import melnotro.odds2.OddBetParams;
import melnotro.odds.binding.LiveEventBinder;
import app.sport.live.LiveEventTreeItem;
import kotlin.jvm.internal.Intrinsics;
import melnotro.trackerdata.MarketSupportData;
import melnotro.trackerdata.BetradarMatchTrackerDataRest;
import app.fentalio.LiveJalvedorOddClickHandler;
import app.fentalio.LiveMarketNavigator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTime;

public final class LiveEventConverter implements LiveEventBinder {
    /**
     * Receives the odd and the converted event from bindState.
     */
    public final LiveMarketNavigator openQuickLiveBet;
    /**
     * Receives the odd, the converted event, the analytics source and the caller's continuation
     * from bindItemAsync.
     */
    public final LiveJalvedorOddClickHandler toggleLiveOdd;

    /**
     * Both arguments are checked at once, so a null collaborator fails here rather than on the
     * first tap. The handler is the first argument, unlike the order of the fields.
     */
    public LiveEventConverter(LiveJalvedorOddClickHandler liveJalvedorOddClickHandler, LiveMarketNavigator liveMarketNavigator) {
        Intrinsics.checkNotNullParameter(liveJalvedorOddClickHandler, "toggleLiveOdd");
        Intrinsics.checkNotNullParameter(liveMarketNavigator, "openQuickLiveBet");
        this.toggleLiveOdd = liveJalvedorOddClickHandler;
        this.openQuickLiveBet = liveMarketNavigator;
    }

    /**
     * The argument is used without a null check, so it must not be null. Each optional part is
     * handled in one of three ways: an empty default (id, sort order, main support group), null
     * (kind, description, odds, extended support group), or passed through as is (sub-names, event
     * id).
     */
    public final Market toMarket(LiveMarketRest liveMarketRest) {
        List list;
        String id = liveMarketRest.getId();
        // A missing id becomes the empty string, so the Market id is never null.
        if (id == null) {
            id = "";
        }
        LiveMarketRest.EventKind eventKind = liveMarketRest.getEventKind();
        TicketKind ticketKind = null;
        String value = eventKind != null ? eventKind.getValue() : null;
        // The kind is looked up by constant name, so the wire value must spell a TicketKind name.
        // A missing kind or a missing value leaves ticketKind null.
        if (value != null) {
            ticketKind = TicketKind.valueOf(value);
        }
        Map subNames = liveMarketRest.getSubNames();
        Long sortOrder = liveMarketRest.getSortOrder();
        // A missing sort order sorts as 0.
        long longValue = sortOrder != null ? sortOrder.longValue() : 0;
        Map<String, String> desc = liveMarketRest.getDesc();
        // Only six locales are read, in the fixed positional order hr_HR, pl_PL, ro_RO, en_US,
        // sk_SK, cs_CZ; other keys are dropped and absent ones become null. For example, a desc of
        // {en_US: Winner} gives a description whose fourth slot is Winner and whose other slots
        // are null. A missing desc map gives no description at all.
        LiveLocalDescription liveLocalDescription = desc != null ? new LiveLocalDescription(desc.get("hr_HR"), desc.get("pl_PL"), desc.get("ro_RO"), desc.get("en_US"), desc.get("sk_SK"), desc.get("cs_CZ")) : null;
        String eventId = liveMarketRest.getEventId();
        Iterable<LiveOddsRest> odds = liveMarketRest.getOdds();
        if (odds != null) {
            // The list is presized to the collection's size, or to 10 when the iterable is not a
            // Collection. Each odd is converted in input order.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(odds, 10));
            for (LiveOddsRest odd : odds) {
                arrayList.add(LiveOddConverterKt.toLiveOdd(odd));
            }
            // A missing odds list stays null rather than becoming an empty list, so the Market
            // receives null.
            list = CollectionsKt.toMutableList(arrayList);
        } else {
            list = null;
        }
        MarketSupportData supportGroupData = liveMarketRest.getSupportGroup();
        Map markets = supportGroupData != null ? supportGroupData.getMarkets() : null;
        // The main support group is never null: a missing group and a missing markets map both
        // give a SupportGroup over an empty map.
        if (markets == null) {
            markets = kotlin.collections.MapsKt.emptyMap();
        }
        SupportGroup supportGroup = new SupportGroup(markets);
        MarketSupportData supportGroupEx = liveMarketRest.getSupportGroupEx();
        SupportGroup supportGroup2 = null;
        // The extended group works differently. It stays null when absent, and only a present
        // group with no markets map gets the empty map.
        if (supportGroupEx != null) {
            Map exMarkets = supportGroupEx.getMarkets();
            if (exMarkets == null) {
                exMarkets = kotlin.collections.MapsKt.emptyMap();
            }
            supportGroup2 = new SupportGroup(exMarkets);
        }
        // The last two constructor parameters are passed as their defaults, null
        return new Market(id, ticketKind, subNames, longValue, liveLocalDescription, eventId, list, supportGroup, supportGroup2, null, null);
    }

    /**
     * Converts one REST tree item; like toMarket, it does not check its argument for null. Most
     * fields pass through unchanged, nulls included. The nullable Boolean flags for match tracker
     * and stopped clock become false unless they are exactly TRUE, and the stream type is mapped
     * by constant name.
     */
    public final LiveEventTreeItem toEvent(LiveEventTreeItemRest liveEventTreeItemRest) {
        ArrayList arrayList;
        Market market;
        StreamMediaType streamMediaType;
        String id = liveEventTreeItemRest.getId();
        // Same empty-string default as in toMarket.
        if (id == null) {
            id = "";
        }
        Integer order = liveEventTreeItemRest.getOrder();
        Integer matchOrder = liveEventTreeItemRest.getMatchOrder();
        String sportId = liveEventTreeItemRest.getSportId();
        DateTime zonedStart = liveEventTreeItemRest.getZonedStart();
        Integer channelId = liveEventTreeItemRest.getChannelId();
        Map names = liveEventTreeItemRest.getNames();
        Iterable<LiveMarketRest> popularMarkets = liveEventTreeItemRest.getPopularMarkets();
        // Popular markets keep their order; a missing list stays null.
        if (popularMarkets != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(popularMarkets, 10));
            for (LiveMarketRest market2 : popularMarkets) {
                arrayList.add(toMarket(market2));
            }
        } else {
            arrayList = null;
        }
        LiveMarketRest mainMarket = liveEventTreeItemRest.getMainMarket();
        if (mainMarket != null) {
            market = toMarket(mainMarket);
        } else {
            market = null;
        }
        Long marketsCount = liveEventTreeItemRest.getMarketsCount();
        Map info = liveEventTreeItemRest.getInfo();
        Map actual = liveEventTreeItemRest.getActual();
        Map gameTime = liveEventTreeItemRest.getGameTime();
        Map participantH1 = liveEventTreeItemRest.getParticipantH1();
        String participantH1IconFileName = liveEventTreeItemRest.getParticipantH1IconFileName();
        Map participantA1 = liveEventTreeItemRest.getParticipantA1();
        String participantA1IconFileName = liveEventTreeItemRest.getParticipantA1IconFileName();
        String score = liveEventTreeItemRest.getScore();
        Boolean stream = liveEventTreeItemRest.getStream();
        LiveEventTreeItemRest.StreamMediaType streamMediaType2 = liveEventTreeItemRest.getStreamMediaType();
        String value = streamMediaType2 != null ? streamMediaType2.getValue() : null;
        // The type is mapped by name, so the REST value must match a StreamMediaType constant. A
        // missing type stays null.
        if (value != null) {
            streamMediaType = StreamMediaType.valueOf(value);
        } else {
            streamMediaType = null;
        }
        // areEqual is null-safe, so null and false both give false.
        boolean matchTracker = Intrinsics.areEqual(liveEventTreeItemRest.getMatchTracker(), Boolean.TRUE);
        // Only the tracker id is kept from the REST data, and it is null when the data is missing.
        BetradarMatchTrackerDataRest matchTrackerData = liveEventTreeItemRest.getMatchTrackerData();
        // The first, third and fourth constructor parameters are passed as their defaults, ""
        MatchTrackerData matchTrackerData2 = new MatchTrackerData("", matchTrackerData != null ? matchTrackerData.getId() : null, "", "");
        // The scoreboard is passed as its default, null
        return new LiveEventTreeItem(id, order, matchOrder, sportId, zonedStart, channelId, names, arrayList, market, marketsCount, info, actual, gameTime, participantH1, participantH1IconFileName, participantA1, participantA1IconFileName, score, stream, streamMediaType, matchTracker, matchTrackerData2, false, liveEventTreeItemRest.getMirrorReflex(), Intrinsics.areEqual(liveEventTreeItemRest.getClockStopped(), Boolean.TRUE), liveEventTreeItemRest.getAnalysis(), null, liveEventTreeItemRest.getCompetitionId());
    }

    /**
     * Called for an odd tap. The payload is converted before the handler runs, so the handler sees
     * a LiveEventTreeItem and never the REST item. Arguments are not null-checked here, unlike in
     * bindState.
     */
    @Override
    public Object bindItemAsync(OddBetParams oddBetParams, LiveEventTreeItemRest liveEventTreeItemRest, OddAnalytics oddAnalytics, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        LiveEventTreeItem event = toEvent(liveEventTreeItemRest);
        String from = oddAnalytics != null ? oddAnalytics.getFrom() : null;
        // A missing analytics object and a null source both give "unknown", so the handler always
        // gets a non-null source.
        if (from == null) {
            from = "unknown";
        }
        Object handleOddClick = this.toggleLiveOdd.handleOddClick(oddBetParams, event, from, continuation);
        // A handler result identical to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned as is. Any other result is
        // replaced by Unit.INSTANCE.
        if (handleOddClick == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return handleOddClick;
        }
        return Unit.INSTANCE;
    }

    /**
     * Synchronous path: converts the payload and opens the quick live bet for it. Each call
     * converts anew and nothing is cached.
     */
    @Override
    public void bindState(OddBetParams oddBetParams, LiveEventTreeItemRest liveEventTreeItemRest) {
        Intrinsics.checkNotNullParameter(oddBetParams, "odd");
        Intrinsics.checkNotNullParameter(liveEventTreeItemRest, "model");
        this.openQuickLiveBet.navigateToLiveMarket(oddBetParams, toEvent(liveEventTreeItemRest));
    }
}
