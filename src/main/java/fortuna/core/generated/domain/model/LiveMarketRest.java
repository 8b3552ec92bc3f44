/*
 * Holds one market of a live event: its identifier, localized sub-name and description maps, sort
 * position, owning event id, LiveOddsRest odds, event kind and two MarketSupportData groups, all
 * in nullable final fields. It offers the same construction and copy paths as
 * LiveEventTreeItemRest: a full constructor, a bitmask constructor that nulls chosen arguments, a
 * no-argument one that leaves every field null, and copy/copy$default. equals, hashCode and
 * toString cover all nine fields in declaration order. LiveEventTreeItemRest uses this equals and
 * hashCode when it compares or hashes its markets.
 */
package fortuna.core.generated.domain.model;

import melnotro.trackerdata.MarketSupportData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class LiveMarketRest {
    public final String id;
    public final Map<String, String> subNames;
    public final Long sortOrder;
    public final String eventId;
    public final List<LiveOddsRest> odds;
    public final EventKind eventKind;
    public final MarketSupportData supportGroup;
    public final MarketSupportData supportGroupEx;
    public final Map<String, String> desc;

    /**
     * Stores the nine arguments exactly as given, without null checks or copies, so the odds list
     * and the maps stay shared with the caller.
     */
    public LiveMarketRest(String id, Map<String, String> subNames, Long sortOrder, String eventId, List<LiveOddsRest> odds, EventKind eventKind, MarketSupportData supportGroup, MarketSupportData supportGroupEx, Map<String, String> desc) {
        this.id = id;
        this.subNames = subNames;
        this.sortOrder = sortOrder;
        this.eventId = eventId;
        this.odds = odds;
        this.eventKind = eventKind;
        this.supportGroup = supportGroup;
        this.supportGroupEx = supportGroupEx;
        this.desc = desc;
    }

    // Each bit set in i replaces the matching argument with null.
    public LiveMarketRest(String str, Map map, Long l, String str2, List list, EventKind eventKind, MarketSupportData marketSupportData, MarketSupportData marketSupportData2, Map map2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The nine fields use bits 0 through 8 of i. For example, i = 16 nulls only odds, and i =
        // 3 nulls id and subNames.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : map, (i & 4) != 0 ? null : l, (i & 8) != 0 ? null : str2, (i & 16) != 0 ? null : list, (i & 32) != 0 ? null : eventKind, (i & 64) != 0 ? null : marketSupportData, (i & 128) != 0 ? null : marketSupportData2, (i & 256) != 0 ? null : map2);
    }

    public LiveMarketRest() {
        // 511 is binary 111111111, with bits 0 to 8 all set, so each of the nine arguments becomes
        // null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public final String getId() {
        return this.id;
    }

    public final Map<String, String> getSubNames() {
        return this.subNames;
    }

    public final Long getSortOrder() {
        return this.sortOrder;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final List<LiveOddsRest> getOdds() {
        return this.odds;
    }

    public final EventKind getEventKind() {
        return this.eventKind;
    }

    public final MarketSupportData getSupportGroup() {
        return this.supportGroup;
    }

    public final MarketSupportData getSupportGroupEx() {
        return this.supportGroupEx;
    }

    public final Map<String, String> getDesc() {
        return this.desc;
    }

    /**
     * Takes every argument as given, nulls included. copy$default is the path that fills flagged
     * arguments with current values.
     */
    public final LiveMarketRest copy(String str, Map<String, String> map, Long l, String str2, List<LiveOddsRest> list, EventKind eventKind, MarketSupportData marketSupportData, MarketSupportData marketSupportData2, Map<String, String> map2) {
        return new LiveMarketRest(str, map, l, str2, list, eventKind, marketSupportData, marketSupportData2, map2);
    }

    // Each bit set in i keeps the current value of the matching field.
    public static LiveMarketRest copy$default(LiveMarketRest liveMarketRest, String str, Map map, Long l, String str2, List list, EventKind eventKind, MarketSupportData marketSupportData, MarketSupportData marketSupportData2, Map map2, int i, Object obj) {
        // For example, i = 511 & ~16 = 495 keeps every field but odds, which is taken from list.
        return liveMarketRest.copy((i & 1) != 0 ? liveMarketRest.id : str, (i & 2) != 0 ? liveMarketRest.subNames : map, (i & 4) != 0 ? liveMarketRest.sortOrder : l, (i & 8) != 0 ? liveMarketRest.eventId : str2, (i & 16) != 0 ? liveMarketRest.odds : list, (i & 32) != 0 ? liveMarketRest.eventKind : eventKind, (i & 64) != 0 ? liveMarketRest.supportGroup : marketSupportData, (i & 128) != 0 ? liveMarketRest.supportGroupEx : marketSupportData2, (i & 256) != 0 ? liveMarketRest.desc : map2);
    }

    @Override
    public String toString() {
        return "LiveMarketRest(id=" + this.id + ", subNames=" + this.subNames + ", sortOrder=" + this.sortOrder + ", eventId=" + this.eventId + ", odds=" + this.odds + ", eventKind=" + this.eventKind + ", supportGroup=" + this.supportGroup + ", supportGroupEx=" + this.supportGroupEx + ", desc=" + this.desc + ')';
    }

    @Override
    public int hashCode() {
        // Uses the same fold as LiveEventTreeItemRest: h = (h + fieldHash) * 31 over the fields in
        // declaration order, with 0 for null. The last field, desc, is added without the multiply,
        // so an all-null market hashes to 0.
        String str = this.id;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        Map<String, String> map = this.subNames;
        int iHashCode2 = (iHashCode + (map == null ? 0 : map.hashCode())) * 31;
        Long l = this.sortOrder;
        int iHashCode3 = (iHashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        String str2 = this.eventId;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        List<LiveOddsRest> list = this.odds;
        int iHashCode5 = (iHashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        EventKind eventKind = this.eventKind;
        int iHashCode6 = (iHashCode5 + (eventKind == null ? 0 : eventKind.hashCode())) * 31;
        MarketSupportData marketSupportData = this.supportGroup;
        int iHashCode7 = (iHashCode6 + (marketSupportData == null ? 0 : marketSupportData.hashCode())) * 31;
        MarketSupportData marketSupportData2 = this.supportGroupEx;
        int iHashCode8 = (iHashCode7 + (marketSupportData2 == null ? 0 : marketSupportData2.hashCode())) * 31;
        Map<String, String> map2 = this.desc;
        return iHashCode8 + (map2 != null ? map2.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof LiveMarketRest)) {
            return false;
        }
        LiveMarketRest liveMarketRest = (LiveMarketRest) obj;
        // Intrinsics.areEqual matches two nulls and otherwise defers to equals, so the odds list
        // compares LiveOddsRest elements in order.
        if (!Intrinsics.areEqual(this.id, liveMarketRest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subNames, liveMarketRest.subNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortOrder, liveMarketRest.sortOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventId, liveMarketRest.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odds, liveMarketRest.odds)) {
            return false;
        }
        // eventKind compares by identity, which is valid for enum constants and also matches two
        // nulls.
        if (this.eventKind != liveMarketRest.eventKind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportGroup, liveMarketRest.supportGroup)) {
            return false;
        }
        // The last two fields are combined into one return: true only when both supportGroupEx and
        // desc match.
        if (Intrinsics.areEqual(this.supportGroupEx, liveMarketRest.supportGroupEx)) {
            return Intrinsics.areEqual(this.desc, liveMarketRest.desc);
        }
        return false;
    }

    /**
     * Kind of event the market belongs to. Each constant's value equals its own name.
     */
    public enum EventKind {
        MAIN("MAIN"),
        LIVE("LIVE"),
        EGAMES("EGAMES"),
        WORLD_LOTTERIES("WORLD_LOTTERIES");

        private final String value;

        EventKind(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
