/*
 * Builds the detail state of one live event. The constructor stores the event, locale, match name,
 * solitary and combinable markets and the selected group id, then calls buildGroups and keeps its
 * result in groups. buildGroups indexes the event's markets by id and turns each market group into
 * a GroupData holding the markets it lists. It then sorts the groups by order and empties
 * solitaryMarkets. Only the selected group id can change afterwards. Equality and hashing cover
 * six fields but not groups.
 */
package app.live2;

import fortuna.core.odds.data.GroupData;
import fortuna.core.odds.data.LiveEvent;
import fortuna.core.odds.data.Market;
import fortuna.core.odds.data.MarketGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;




import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class LiveDetailModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Orders groups by ascending getOrder through compareByOrder; the Companion getter and
     * orderComparator both return this same instance.
     */
    public static final Comparator<GroupData> groupOrderComparator = (groupData, groupData2) -> compareByOrder(groupData, groupData2);
    public static final int stabilityFlags = 8;
    public final List<Market> combinableMarkets;
    public String currentlySelectedGroupId;
    public final List<GroupData> groups;
    public final LiveEvent liveEvent;
    public final String locale;
    public final String matchName;
    public final Map<String, List<Market>> solitaryMarkets;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Comparator<GroupData> getGroupOrderComparator() {
            return LiveDetailModel.orderComparator();
        }
    }

    public LiveDetailModel(LiveEvent liveEvent, String locale, String matchName, Map solitaryMarkets, List combinableMarkets, String currentlySelectedGroupId, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of the mask replaces solitaryMarkets with a new empty LinkedHashMap, and bit 32
        // replaces the group id with "all". When a bit is clear, the given value is passed on and
        // must be non-null to pass the main constructor's checks.
        this(liveEvent, locale, matchName, (mask & 8) != 0 ? new LinkedHashMap() : solitaryMarkets, combinableMarkets, (mask & 32) != 0 ? "all" : currentlySelectedGroupId);
    }

    /**
     * The form SharedLiveDetailViewModel builds: combinable markets given, solitaryMarkets and the
     * selected group at their defaults (mask 40).
     */
    public LiveDetailModel(LiveEvent liveEvent, String locale, String matchName, List<Market> combinableMarkets) {
        this(liveEvent, locale, matchName, null, combinableMarkets, null, 40, null);
    }

    public static final int compareByOrder(GroupData groupData, GroupData groupData2) {
        // Subtracts the two orders, so a negative result puts the first group earlier. Orders 3
        // and 1 give 2, which places the group with order 1 first.
        return groupData.getOrder() - groupData2.getOrder();
    }

    public static final Comparator orderComparator() {
        return groupOrderComparator;
    }

    /**
     * Builds one GroupData per market group, resolving its market ids against the event'kotlin.collections.CollectionsKt markets,
     * then sorts the groups by order.
     */
    public final List<GroupData> buildGroups() {
        List<GroupData> result = new ArrayList<>();
        Iterable markets = this.liveEvent.getMarkets();
        Map marketsById;
        if (markets != null) {
            // Presizes the map for the market count (10 when the iterable has no known size), with
            // a floor of 16.
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(markets, 10)), 16);
            marketsById = new LinkedHashMap<>(capacity);
            for (Market market : (Iterable<Market>) markets) {
                Pair pair = TuplesKt.to(market.getId(), market);
                // A later market whose id was already seen replaces the earlier one in the map.
                marketsById.put(pair.getFirst(), pair.getSecond());
            }
        } else {
            // With no markets the lookup map is null, so every market id below resolves to
            // nothing, and groups that list ids get empty market lists.
            marketsById = null;
        }
        Iterable marketsGroups = this.liveEvent.getMarketsGroups();
        if (marketsGroups != null) {
            int index = 0;
            for (Object item : marketsGroups) {
                int nextIndex = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE, and in that case the
                // Kotlin helper throws rather than hand out a wrong index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                MarketGroup marketGroup = (MarketGroup) item;
                Iterable marketIds = marketGroup.getMarketIds();
                List groupMarkets;
                if (marketIds != null) {
                    Collection foundMarkets = new ArrayList<>();
                    for (String marketId : (Iterable<String>) marketIds) {
                        // Ids missing from the event's markets are skipped, so a group can hold
                        // fewer markets than it lists.
                        Market market = marketsById != null ? (Market) marketsById.get(marketId) : null;
                        if (market != null) {
                            foundMarkets.add(market);
                        }
                    }
                    groupMarkets = CollectionsKt.toMutableList(foundMarkets);
                } else {
                    // A group with no id list keeps null markets rather than an empty list.
                    groupMarkets = null;
                }
                if (groupMarkets != null) {
                    // Sorts the group's markets by their natural ordering.
                    CollectionsKt.sort(groupMarkets);
                }
                // The group name is the entry of the group's name map for this model's locale, or
                // null when that locale has no entry. The group's position in the event's list is
                // passed as the last argument.
                result.add(new GroupData(marketGroup.getId(), (String) marketGroup.getName().get(this.locale), groupMarkets, index));
                index = nextIndex;
            }
        }
        // Clears the map stored as solitaryMarkets. When the caller passed its own map, that map
        // is emptied too, so it holds no entries once construction ends.
        this.solitaryMarkets.clear();
        // sortWith is stable, so groups with equal order keep their original relative order.
        CollectionsKt.sortWith(result, groupOrderComparator);
        return result;
    }

    public final List<Market> getCombinableMarkets() {
        return this.combinableMarkets;
    }

    public final String getCurrentlySelectedGroupId() {
        return this.currentlySelectedGroupId;
    }

    public final List<GroupData> getGroups() {
        return this.groups;
    }

    public final LiveEvent getLiveEvent() {
        return this.liveEvent;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final Map<String, List<Market>> getSolitaryMarkets() {
        return this.solitaryMarkets;
    }

    /**
     * Rejects null, keeping the id non-null as the constructor requires. Changing it also changes
     * the results of hashCode and equals.
     */
    public final void setCurrentlySelectedGroupId(String currentlySelectedGroupId) {
        Intrinsics.checkNotNullParameter(currentlySelectedGroupId, "<set-?>");
        this.currentlySelectedGroupId = currentlySelectedGroupId;
    }

    public LiveDetailModel(LiveEvent liveEvent, String locale, String matchName, Map<String, List<Market>> solitaryMarkets, List<Market> combinableMarkets, String currentlySelectedGroupId) {
        Intrinsics.checkNotNullParameter(liveEvent, "liveEvent");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(matchName, "matchName");
        Intrinsics.checkNotNullParameter(solitaryMarkets, "solitaryMarkets");
        Intrinsics.checkNotNullParameter(combinableMarkets, "combinableMarkets");
        Intrinsics.checkNotNullParameter(currentlySelectedGroupId, "currentlySelectedGroupId");
        this.liveEvent = liveEvent;
        this.locale = locale;
        this.matchName = matchName;
        this.solitaryMarkets = solitaryMarkets;
        this.combinableMarkets = combinableMarkets;
        this.currentlySelectedGroupId = currentlySelectedGroupId;
        // Must run after every other field is set, because buildGroups reads liveEvent and locale
        // and clears solitaryMarkets.
        this.groups = buildGroups();
    }

    public int hashCode() {
        // Combines six fields with the factor 31; groups is left out because it is derived from
        // liveEvent and locale.
        return ((((this.liveEvent.hashCode() * 31 + this.locale.hashCode()) * 31 + this.matchName.hashCode()) * 31 + this.solitaryMarkets.hashCode()) * 31 + this.combinableMarkets.hashCode()) * 31 + this.currentlySelectedGroupId.hashCode();
    }

    public String toString() {
        return "LiveDetailModel(liveEvent=" + this.liveEvent + ", locale=" + this.locale + ", matchName=" + this.matchName + ", solitaryMarkets=" + this.solitaryMarkets + ", combinableMarkets=" + this.combinableMarkets + ", currentlySelectedGroupId=" + this.currentlySelectedGroupId + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveDetailModel)) {
            return false;
        }
        LiveDetailModel liveDetailModel = (LiveDetailModel) obj;
        return Intrinsics.areEqual(this.liveEvent, liveDetailModel.liveEvent) && Intrinsics.areEqual(this.locale, liveDetailModel.locale) && Intrinsics.areEqual(this.matchName, liveDetailModel.matchName) && Intrinsics.areEqual(this.solitaryMarkets, liveDetailModel.solitaryMarkets) && Intrinsics.areEqual(this.combinableMarkets, liveDetailModel.combinableMarkets) && Intrinsics.areEqual(this.currentlySelectedGroupId, liveDetailModel.currentlySelectedGroupId);
    }
}
