/*
 * Merges one market change into a live detail model. First the odds resolver runs over each
 * group's markets and over the new market. The market is then merged into the group whose id
 * matches. If that group cannot update it in place, odds with the same market ids are removed from
 * the first group holding each id, and then the market is inserted. If no group has that id, the
 * market goes into the model's solitary market map under the id, kept sorted. The model is changed
 * in place and returned.
 */
package app.matchdetail;

import app.live2.LiveDetailModel;
import app.match.detail.MatchDetailFilter;
import app.navargs.LiveDetailMarketsChange;
import app.util.SupportOddsResolver;

import fortuna.core.odds.data.GroupData;
import fortuna.core.odds.data.LiveOdd;
import fortuna.core.odds.data.Market;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Updates odds-related data in response to market changes.
 *
 * <p>This class is responsible for applying changes to markets and their associated odds
 * in the live detail model state. It handles adding new markets to groups, updating existing
 * markets, and removing outdated odds when markets change.
 */
public final class OddsMarketsUpdater {

    public final SupportOddsResolver oddsHelper;

    /**
     * Creates a new OddsMarketsUpdater instance.
     *
     * @param oddsHelper Helper for processing and filtering odds
     */
    public OddsMarketsUpdater(SupportOddsResolver oddsHelper) {
        Intrinsics.checkNotNullParameter(oddsHelper, "oddsHelper");
        this.oddsHelper = oddsHelper;
    }

    /**
     * Collects the distinct market ids of the market's odds and drops nulls. It returns null when
     * the market has no odds list or the list is empty. For example, odds with ids a, a and null
     * give [a]. Odds whose ids are all null give an empty list rather than null.
     */
    public final List<String> extractMarketIds(Market market) {
        Iterable odds = market.getOdds();
        Collection marketIds = null;
        if (odds != null) {
            Collection mutableList = new ArrayList(CollectionsKt.collectionSizeOrDefault(odds, 10));
            Iterator it = odds.iterator();
            while (it.hasNext()) {
                mutableList.add(((LiveOdd) it.next()).getMarketId());
            }
            marketIds = CollectionsKt.toSet(mutableList);
        }
        if (marketIds != null) {
            if (!marketIds.isEmpty()) {
                return CollectionsKt.toList(CollectionsKt.filterNotNull(marketIds));
            }
        }
        return null;
    }

    /**
     * The resolver pass runs once per group, on that group's markets and then again on the new
     * market. So the new market is processed as many times as there are groups, and not at all
     * when the model has no groups.
     */
    public final void updateMarketInGroups(LiveDetailModel liveDetailModel, Market market, String groupId) {
        for (GroupData groupData : liveDetailModel.getGroups()) {
            List list = groupData.getMarkets();
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            MatchDetailFilter.DefaultImpls.disableSupportingOdds(this.oddsHelper, list, market.getEventId(), null, 4, null);
            MatchDetailFilter.DefaultImpls.disableSupportingOdds(this.oddsHelper, CollectionsKt.listOf(market), market.getEventId(), null, 4, null);
        }
        // Linear search for the first group whose id equals groupId. areEqual treats two nulls as
        // equal, so a null groupId matches a group with a null id.
        Iterator<GroupData> it = liveDetailModel.getGroups().iterator();
        GroupData found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            GroupData candidate = it.next();
            if (Intrinsics.areEqual(candidate.getId(), groupId)) {
                found = candidate;
                break;
            }
        }
        GroupData group = found;
        if (group != null) {
            // A false result from update means the group did not take the market in place. Odds
            // carrying this market's ids are then cleared from the model before the market is
            // inserted into this group.
            if (!group.update(market)) {
                List<String> marketIds = extractMarketIds(market);
                if (marketIds != null) {
                    for (String id : marketIds) {
                        removeOddsForMarket(liveDetailModel, id);
                    }
                }
                group.insert(market);
            }
        } else {
            // No group has this id, so the market is stored apart under the group id.
            addMarketToGroup(liveDetailModel, groupId, market);
        }
    }

    /**
     * Copies the stored list, or starts an empty one, then appends the market and sorts by the
     * markets' natural order. The copy is stored back, so the map always ends up holding a new
     * list object. Sorting needs the markets to be mutually comparable.
     */
    public final void addMarketToGroup(LiveDetailModel liveDetailModel, String groupId, Market market) {
        List existing = (List) liveDetailModel.getSolitaryMarkets().get(groupId);
        List markets = existing != null ? CollectionsKt.toMutableList(existing) : null;
        if (markets == null) {
            List collection = new ArrayList();
            liveDetailModel.getSolitaryMarkets().put(groupId, collection);
            markets = collection;
        }
        markets.add(market);
        CollectionsKt.sort(markets);
        liveDetailModel.getSolitaryMarkets().put(groupId, markets);
    }

    /**
     * A change without a market leaves the state untouched. In every case the same state object is
     * returned, changed in place.
     */
    public final LiveDetailModel applyMarketChange(LiveDetailMarketsChange change, LiveDetailModel state) {
        Intrinsics.checkNotNullParameter(change, "change");
        Intrinsics.checkNotNullParameter(state, "state");
        Market newMarket = change.getMarket();
        if (newMarket != null) {
            updateMarketInGroups(state, newMarket, change.getMarketGroupId());
        }
        return state;
    }

    /**
     * Asks each group in turn to drop odds with this market id. A true result ends the walk, so
     * later groups keep any odds that match.
     */
    public final void removeOddsForMarket(LiveDetailModel liveDetailModel, String marketId) {
        Iterator<GroupData> it = liveDetailModel.getGroups().iterator();
        // stops at the first group that held odds of this market
        while (it.hasNext() && !it.next().removeOddsWithMarketId(marketId)) {
        }
    }
}
