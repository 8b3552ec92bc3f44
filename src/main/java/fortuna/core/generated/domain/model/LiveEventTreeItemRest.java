/*
 * Holds one live event entry in 32 nullable public final fields. These run from identifiers and
 * localized name maps, through its LiveMarketRest markets, stream flags and match-tracker data, to
 * scoreboard and ordering values. Instances come from three constructors: the full one, a bitmask
 * one that nulls chosen arguments, and a no-argument one that leaves every field null. copy and
 * copy$default build changed instances and leave the original untouched. equals, hashCode and
 * toString walk the same fields in declaration order, so two items are equal exactly when every
 * field matches. Two nested enums name the match-tracker provider and the stream kind, and each
 * carries a string value equal to its constant name.
 */
package fortuna.core.generated.domain.model;

import melnotro.trackerdata.BetradarMatchTrackerDataRest;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * The final fields fix which object each field refers to, but the maps, the list and the nested
 * objects are held as passed. Changing them from outside therefore changes this item's equality
 * and hash code, which matters if the item is a key in a hash-based collection.
 */
public final class LiveEventTreeItemRest {
    public final String id;
    public final Integer order;
    public final String sportId;
    public final DateTime zonedStart;
    public final Integer channelId;
    public final Map<String, String> names;
    public final Map<String, String> sportNames;
    /**
     * popularMarkets and mainMarket are held apart, and nothing here requires mainMarket to appear
     * in that list.
     */
    public final List<LiveMarketRest> popularMarkets;
    public final LiveMarketRest mainMarket;
    /**
     * marketsCount is stored on its own, and nothing here ties it to the size of popularMarkets.
     */
    public final Long marketsCount;
    public final Map<String, String> info;
    public final Map<String, String> actual;
    public final Map<String, String> gameTime;
    public final Map<String, String> participantH1;
    public final Map<String, String> participantA1;
    public final String participantH1IconFileName;
    public final String participantA1IconFileName;
    public final String score;
    public final Boolean stream;
    /**
     * Nothing here ties streamMediaType to the stream flag, so either may be null while the other
     * is set.
     */
    public final StreamMediaType streamMediaType;
    /**
     * The matchTracker flag, matchTrackerData and matchTrackerType are independent fields, and no
     * rule here keeps them consistent with each other.
     */
    public final Boolean matchTracker;
    public final BetradarMatchTrackerDataRest matchTrackerData;
    public final MatchTrackerType matchTrackerType;
    public final String competitionId;
    public final Integer matchOrder;
    public final Long secondsRemaining;
    public final Boolean clockStopped;
    public final Integer prematchItem;
    public final Boolean mirrorReflex;
    public final Boolean analysis;
    /**
     * Unlike the other maps, scoreboard maps its keys to Integer values. Its entries take part in
     * equals and hashCode like every other field.
     */
    public final Map<String, Integer> scoreboard;
    public final Integer carouselOrder;

    /**
     * Assigns each argument to its field in the order given, with no null checks and no copies.
     * Every field may therefore be null, and any collection passed in stays shared with the
     * caller.
     */
    public LiveEventTreeItemRest(String id, Integer order, String sportId, DateTime zonedStart, Integer channelId, Map<String, String> names, Map<String, String> sportNames, List<LiveMarketRest> popularMarkets, LiveMarketRest mainMarket, Long marketsCount, Map<String, String> info, Map<String, String> actual, Map<String, String> gameTime, Map<String, String> participantH1, Map<String, String> participantA1, String participantH1IconFileName, String participantA1IconFileName, String score, Boolean stream, StreamMediaType streamMediaType, Boolean matchTracker, BetradarMatchTrackerDataRest matchTrackerData, MatchTrackerType matchTrackerType, String competitionId, Integer matchOrder, Long secondsRemaining, Boolean clockStopped, Integer prematchItem, Boolean mirrorReflex, Boolean analysis, Map<String, Integer> scoreboard, Integer carouselOrder) {
        this.id = id;
        this.order = order;
        this.sportId = sportId;
        this.zonedStart = zonedStart;
        this.channelId = channelId;
        this.names = names;
        this.sportNames = sportNames;
        this.popularMarkets = popularMarkets;
        this.mainMarket = mainMarket;
        this.marketsCount = marketsCount;
        this.info = info;
        this.actual = actual;
        this.gameTime = gameTime;
        this.participantH1 = participantH1;
        this.participantA1 = participantA1;
        this.participantH1IconFileName = participantH1IconFileName;
        this.participantA1IconFileName = participantA1IconFileName;
        this.score = score;
        this.stream = stream;
        this.streamMediaType = streamMediaType;
        this.matchTracker = matchTracker;
        this.matchTrackerData = matchTrackerData;
        this.matchTrackerType = matchTrackerType;
        this.competitionId = competitionId;
        this.matchOrder = matchOrder;
        this.secondsRemaining = secondsRemaining;
        this.clockStopped = clockStopped;
        this.prematchItem = prematchItem;
        this.mirrorReflex = mirrorReflex;
        this.analysis = analysis;
        this.scoreboard = scoreboard;
        this.carouselOrder = carouselOrder;
    }

    // Each bit set in i replaces the matching argument with null.
    public LiveEventTreeItemRest(String str, Integer num, String str2, DateTime dateTime, Integer num2, Map map, Map map2, List list, LiveMarketRest liveMarketRest, Long l, Map map3, Map map4, Map map5, Map map6, Map map7, String str3, String str4, String str5, Boolean bool, StreamMediaType streamMediaType, Boolean bool2, BetradarMatchTrackerDataRest betradarMatchTrackerDataRest, MatchTrackerType matchTrackerType, String str6, Integer num3, Long l2, Boolean bool3, Integer num4, Boolean bool4, Boolean bool5, Map map8, Integer num5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k of i, counting from 0, guards the k-th argument, so the 32 fields use every bit of
        // the int. carouselOrder's bit is the sign bit, which is why it is tested as
        // Integer.MIN_VALUE. For example, i = 9 (bits 0 and 3) nulls id and zonedStart and passes
        // the other 30 arguments through unchanged.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : dateTime, (i & 16) != 0 ? null : num2, (i & 32) != 0 ? null : map, (i & 64) != 0 ? null : map2, (i & 128) != 0 ? null : list, (i & 256) != 0 ? null : liveMarketRest, (i & 512) != 0 ? null : l, (i & 1024) != 0 ? null : map3, (i & 2048) != 0 ? null : map4, (i & 4096) != 0 ? null : map5, (i & 8192) != 0 ? null : map6, (i & 16384) != 0 ? null : map7, (i & 32768) != 0 ? null : str3, (i & 65536) != 0 ? null : str4, (i & 131072) != 0 ? null : str5, (i & 262144) != 0 ? null : bool, (i & 524288) != 0 ? null : streamMediaType, (i & 1048576) != 0 ? null : bool2, (i & 2097152) != 0 ? null : betradarMatchTrackerDataRest, (i & 4194304) != 0 ? null : matchTrackerType, (i & 8388608) != 0 ? null : str6, (i & 16777216) != 0 ? null : num3, (i & 33554432) != 0 ? null : l2, (i & 67108864) != 0 ? null : bool3, (i & 134217728) != 0 ? null : num4, (i & 268435456) != 0 ? null : bool4, (i & 536870912) != 0 ? null : bool5, (i & 1073741824) != 0 ? null : map8, (i & Integer.MIN_VALUE) != 0 ? null : num5);
    }

    public LiveEventTreeItemRest() {
        // Passing -1 sets all 32 bits, so every argument becomes null whatever is passed here, and
        // the result is an item whose fields are all null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, null);
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getSportId() {
        return this.sportId;
    }

    public final DateTime getZonedStart() {
        return this.zonedStart;
    }

    public final Integer getChannelId() {
        return this.channelId;
    }

    public final Map<String, String> getNames() {
        return this.names;
    }

    public final Map<String, String> getSportNames() {
        return this.sportNames;
    }

    public final List<LiveMarketRest> getPopularMarkets() {
        return this.popularMarkets;
    }

    public final LiveMarketRest getMainMarket() {
        return this.mainMarket;
    }

    public final Long getMarketsCount() {
        return this.marketsCount;
    }

    public final Map<String, String> getInfo() {
        return this.info;
    }

    public final Map<String, String> getActual() {
        return this.actual;
    }

    public final Map<String, String> getGameTime() {
        return this.gameTime;
    }

    public final Map<String, String> getParticipantH1() {
        return this.participantH1;
    }

    public final Map<String, String> getParticipantA1() {
        return this.participantA1;
    }

    public final String getParticipantH1IconFileName() {
        return this.participantH1IconFileName;
    }

    public final String getParticipantA1IconFileName() {
        return this.participantA1IconFileName;
    }

    public final String getScore() {
        return this.score;
    }

    public final Boolean getStream() {
        return this.stream;
    }

    public final StreamMediaType getStreamMediaType() {
        return this.streamMediaType;
    }

    public final Boolean getMatchTracker() {
        return this.matchTracker;
    }

    public final BetradarMatchTrackerDataRest getMatchTrackerData() {
        return this.matchTrackerData;
    }

    public final Integer getMatchOrder() {
        return this.matchOrder;
    }

    public final Boolean getClockStopped() {
        return this.clockStopped;
    }

    public final Boolean getMirrorReflex() {
        return this.mirrorReflex;
    }

    public final Map<String, Integer> getScoreboard() {
        return this.scoreboard;
    }

    /**
     * Builds a fresh instance straight from the 32 arguments in field order. Every argument is
     * taken as given, null included, so to keep a current value the caller must pass it back in or
     * go through copy$default.
     */
    public final LiveEventTreeItemRest copy(String str, Integer num, String str2, DateTime dateTime, Integer num2, Map<String, String> map, Map<String, String> map2, List<LiveMarketRest> list, LiveMarketRest liveMarketRest, Long l, Map<String, String> map3, Map<String, String> map4, Map<String, String> map5, Map<String, String> map6, Map<String, String> map7, String str3, String str4, String str5, Boolean bool, StreamMediaType streamMediaType, Boolean bool2, BetradarMatchTrackerDataRest betradarMatchTrackerDataRest, MatchTrackerType matchTrackerType, String str6, Integer num3, Long l2, Boolean bool3, Integer num4, Boolean bool4, Boolean bool5, Map<String, Integer> map8, Integer num5) {
        return new LiveEventTreeItemRest(str, num, str2, dateTime, num2, map, map2, list, liveMarketRest, l, map3, map4, map5, map6, map7, str3, str4, str5, bool, streamMediaType, bool2, betradarMatchTrackerDataRest, matchTrackerType, str6, num3, l2, bool3, num4, bool4, bool5, map8, num5);
    }

    // Each bit set in i keeps the current value of the matching field.
    public static LiveEventTreeItemRest copy$default(LiveEventTreeItemRest liveEventTreeItemRest, String str, Integer num, String str2, DateTime dateTime, Integer num2, Map map, Map map2, List list, LiveMarketRest liveMarketRest, Long l, Map map3, Map map4, Map map5, Map map6, Map map7, String str3, String str4, String str5, Boolean bool, StreamMediaType streamMediaType, Boolean bool2, BetradarMatchTrackerDataRest betradarMatchTrackerDataRest, MatchTrackerType matchTrackerType, String str6, Integer num3, Long l2, Boolean bool3, Integer num4, Boolean bool4, Boolean bool5, Map map8, Integer num5, int i, Object obj) {
        // For example, to change only score (bit 17, value 131072), pass i = ~131072 = -131073.
        // Every other bit is set, so the other 31 fields come from the existing item and only str5
        // is used. With i = 0 every argument is taken as passed, which is the same as calling copy
        // directly.
        return liveEventTreeItemRest.copy((i & 1) != 0 ? liveEventTreeItemRest.id : str, (i & 2) != 0 ? liveEventTreeItemRest.order : num, (i & 4) != 0 ? liveEventTreeItemRest.sportId : str2, (i & 8) != 0 ? liveEventTreeItemRest.zonedStart : dateTime, (i & 16) != 0 ? liveEventTreeItemRest.channelId : num2, (i & 32) != 0 ? liveEventTreeItemRest.names : map, (i & 64) != 0 ? liveEventTreeItemRest.sportNames : map2, (i & 128) != 0 ? liveEventTreeItemRest.popularMarkets : list, (i & 256) != 0 ? liveEventTreeItemRest.mainMarket : liveMarketRest, (i & 512) != 0 ? liveEventTreeItemRest.marketsCount : l, (i & 1024) != 0 ? liveEventTreeItemRest.info : map3, (i & 2048) != 0 ? liveEventTreeItemRest.actual : map4, (i & 4096) != 0 ? liveEventTreeItemRest.gameTime : map5, (i & 8192) != 0 ? liveEventTreeItemRest.participantH1 : map6, (i & 16384) != 0 ? liveEventTreeItemRest.participantA1 : map7, (i & 32768) != 0 ? liveEventTreeItemRest.participantH1IconFileName : str3, (i & 65536) != 0 ? liveEventTreeItemRest.participantA1IconFileName : str4, (i & 131072) != 0 ? liveEventTreeItemRest.score : str5, (i & 262144) != 0 ? liveEventTreeItemRest.stream : bool, (i & 524288) != 0 ? liveEventTreeItemRest.streamMediaType : streamMediaType, (i & 1048576) != 0 ? liveEventTreeItemRest.matchTracker : bool2, (i & 2097152) != 0 ? liveEventTreeItemRest.matchTrackerData : betradarMatchTrackerDataRest, (i & 4194304) != 0 ? liveEventTreeItemRest.matchTrackerType : matchTrackerType, (i & 8388608) != 0 ? liveEventTreeItemRest.competitionId : str6, (i & 16777216) != 0 ? liveEventTreeItemRest.matchOrder : num3, (i & 33554432) != 0 ? liveEventTreeItemRest.secondsRemaining : l2, (i & 67108864) != 0 ? liveEventTreeItemRest.clockStopped : bool3, (i & 134217728) != 0 ? liveEventTreeItemRest.prematchItem : num4, (i & 268435456) != 0 ? liveEventTreeItemRest.mirrorReflex : bool4, (i & 536870912) != 0 ? liveEventTreeItemRest.analysis : bool5, (i & 1073741824) != 0 ? liveEventTreeItemRest.scoreboard : map8, (i & Integer.MIN_VALUE) != 0 ? liveEventTreeItemRest.carouselOrder : num5);
    }

    public final Integer getCarouselOrder() {
        return this.carouselOrder;
    }

    @Override
    public String toString() {
        // Prints all 32 fields by name in declaration order. Null fields print as null, and maps,
        // lists and nested objects use their own toString, so large maps give long output.
        return "LiveEventTreeItemRest(id=" + this.id + ", order=" + this.order + ", sportId=" + this.sportId + ", zonedStart=" + this.zonedStart + ", channelId=" + this.channelId + ", names=" + this.names + ", sportNames=" + this.sportNames + ", popularMarkets=" + this.popularMarkets + ", mainMarket=" + this.mainMarket + ", marketsCount=" + this.marketsCount + ", info=" + this.info + ", actual=" + this.actual + ", gameTime=" + this.gameTime + ", participantH1=" + this.participantH1 + ", participantA1=" + this.participantA1 + ", participantH1IconFileName=" + this.participantH1IconFileName + ", participantA1IconFileName=" + this.participantA1IconFileName + ", score=" + this.score + ", stream=" + this.stream + ", streamMediaType=" + this.streamMediaType + ", matchTracker=" + this.matchTracker + ", matchTrackerData=" + this.matchTrackerData + ", matchTrackerType=" + this.matchTrackerType + ", competitionId=" + this.competitionId + ", matchOrder=" + this.matchOrder + ", secondsRemaining=" + this.secondsRemaining + ", clockStopped=" + this.clockStopped + ", prematchItem=" + this.prematchItem + ", mirrorReflex=" + this.mirrorReflex + ", analysis=" + this.analysis + ", scoreboard=" + this.scoreboard + ", carouselOrder=" + this.carouselOrder + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = (h + fieldHash) * 31, with 0 for a null
        // field. It uses the same fields that equals compares, so equal items hash alike. For
        // example, an item whose fields are all null hashes to 0, because every step computes (0 +
        // 0) * 31.
        String str = this.id;
        int i = 0;
        // Overflow in this int arithmetic wraps around silently, which only scrambles the hash
        // further and never throws.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.order;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.sportId;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        DateTime dateTime = this.zonedStart;
        int iHashCode4 = (iHashCode3 + (dateTime == null ? 0 : dateTime.hashCode())) * 31;
        Integer num2 = this.channelId;
        int iHashCode5 = (iHashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Map<String, String> map = this.names;
        int iHashCode6 = (iHashCode5 + (map == null ? 0 : map.hashCode())) * 31;
        Map<String, String> map2 = this.sportNames;
        int iHashCode7 = (iHashCode6 + (map2 == null ? 0 : map2.hashCode())) * 31;
        List<LiveMarketRest> list = this.popularMarkets;
        int iHashCode8 = (iHashCode7 + (list == null ? 0 : list.hashCode())) * 31;
        LiveMarketRest liveMarketRest = this.mainMarket;
        int iHashCode9 = (iHashCode8 + (liveMarketRest == null ? 0 : liveMarketRest.hashCode())) * 31;
        Long l = this.marketsCount;
        int iHashCode10 = (iHashCode9 + (l == null ? 0 : l.hashCode())) * 31;
        Map<String, String> map3 = this.info;
        int iHashCode11 = (iHashCode10 + (map3 == null ? 0 : map3.hashCode())) * 31;
        Map<String, String> map4 = this.actual;
        int iHashCode12 = (iHashCode11 + (map4 == null ? 0 : map4.hashCode())) * 31;
        Map<String, String> map5 = this.gameTime;
        int iHashCode13 = (iHashCode12 + (map5 == null ? 0 : map5.hashCode())) * 31;
        Map<String, String> map6 = this.participantH1;
        int iHashCode14 = (iHashCode13 + (map6 == null ? 0 : map6.hashCode())) * 31;
        Map<String, String> map7 = this.participantA1;
        int iHashCode15 = (iHashCode14 + (map7 == null ? 0 : map7.hashCode())) * 31;
        String str3 = this.participantH1IconFileName;
        int iHashCode16 = (iHashCode15 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.participantA1IconFileName;
        int iHashCode17 = (iHashCode16 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.score;
        int iHashCode18 = (iHashCode17 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Boolean bool = this.stream;
        int iHashCode19 = (iHashCode18 + (bool == null ? 0 : bool.hashCode())) * 31;
        StreamMediaType streamMediaType = this.streamMediaType;
        int iHashCode20 = (iHashCode19 + (streamMediaType == null ? 0 : streamMediaType.hashCode())) * 31;
        Boolean bool2 = this.matchTracker;
        int iHashCode21 = (iHashCode20 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        BetradarMatchTrackerDataRest betradarMatchTrackerDataRest = this.matchTrackerData;
        int iHashCode22 = (iHashCode21 + (betradarMatchTrackerDataRest == null ? 0 : betradarMatchTrackerDataRest.hashCode())) * 31;
        MatchTrackerType matchTrackerType = this.matchTrackerType;
        int iHashCode23 = (iHashCode22 + (matchTrackerType == null ? 0 : matchTrackerType.hashCode())) * 31;
        String str6 = this.competitionId;
        int iHashCode24 = (iHashCode23 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Integer num3 = this.matchOrder;
        int iHashCode25 = (iHashCode24 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Long l2 = this.secondsRemaining;
        int iHashCode26 = (iHashCode25 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Boolean bool3 = this.clockStopped;
        int iHashCode27 = (iHashCode26 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Integer num4 = this.prematchItem;
        int iHashCode28 = (iHashCode27 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Boolean bool4 = this.mirrorReflex;
        int iHashCode29 = (iHashCode28 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        Boolean bool5 = this.analysis;
        int iHashCode30 = (iHashCode29 + (bool5 == null ? 0 : bool5.hashCode())) * 31;
        Map<String, Integer> map8 = this.scoreboard;
        int iHashCode31 = (iHashCode30 + (map8 == null ? 0 : map8.hashCode())) * 31;
        Integer num5 = this.carouselOrder;
        // carouselOrder comes last and is added without a trailing multiply by 31. When it is
        // null, i keeps its initial 0, which is the null contribution.
        if (num5 != null) {
            i = num5.hashCode();
        }
        return iHashCode31 + i;
    }

    @Override
    public boolean equals(Object obj) {
        // A reference to the same object returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof LiveEventTreeItemRest)) {
            return false;
        }
        LiveEventTreeItemRest liveEventTreeItemRest = (LiveEventTreeItemRest) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null field matches only a null field. The checks stop at the first field
        // that differs.
        if (!Intrinsics.areEqual(this.id, liveEventTreeItemRest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, liveEventTreeItemRest.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportId, liveEventTreeItemRest.sportId)) {
            return false;
        }
        // Joda DateTime equality compares both the instant and the chronology, time zone included.
        // Two items with the same start instant in different zones are therefore unequal.
        if (!Intrinsics.areEqual(this.zonedStart, liveEventTreeItemRest.zonedStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, liveEventTreeItemRest.channelId)) {
            return false;
        }
        // Maps compare by their entries under the Map contract. Two maps with the same entries
        // match even if their implementations or iteration orders differ.
        if (!Intrinsics.areEqual(this.names, liveEventTreeItemRest.names)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportNames, liveEventTreeItemRest.sportNames)) {
            return false;
        }
        // The list compares element by element in order using LiveMarketRest.equals, so the same
        // markets in a different order make the items unequal.
        if (!Intrinsics.areEqual(this.popularMarkets, liveEventTreeItemRest.popularMarkets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainMarket, liveEventTreeItemRest.mainMarket)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketsCount, liveEventTreeItemRest.marketsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, liveEventTreeItemRest.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actual, liveEventTreeItemRest.actual)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameTime, liveEventTreeItemRest.gameTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participantH1, liveEventTreeItemRest.participantH1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participantA1, liveEventTreeItemRest.participantA1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participantH1IconFileName, liveEventTreeItemRest.participantH1IconFileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participantA1IconFileName, liveEventTreeItemRest.participantA1IconFileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score, liveEventTreeItemRest.score)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stream, liveEventTreeItemRest.stream)) {
            return false;
        }
        // Enum fields compare by identity, which is enough because each constant is a single
        // instance; two nulls also match here.
        if (this.streamMediaType != liveEventTreeItemRest.streamMediaType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchTracker, liveEventTreeItemRest.matchTracker)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchTrackerData, liveEventTreeItemRest.matchTrackerData)) {
            return false;
        }
        if (this.matchTrackerType != liveEventTreeItemRest.matchTrackerType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.competitionId, liveEventTreeItemRest.competitionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchOrder, liveEventTreeItemRest.matchOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondsRemaining, liveEventTreeItemRest.secondsRemaining)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clockStopped, liveEventTreeItemRest.clockStopped)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prematchItem, liveEventTreeItemRest.prematchItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mirrorReflex, liveEventTreeItemRest.mirrorReflex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analysis, liveEventTreeItemRest.analysis)) {
            return false;
        }
        // The last two fields are folded into one return, which is true only when both scoreboard
        // and carouselOrder match.
        if (Intrinsics.areEqual(this.scoreboard, liveEventTreeItemRest.scoreboard)) {
            return Intrinsics.areEqual(this.carouselOrder, liveEventTreeItemRest.carouselOrder);
        }
        return false;
    }

    public final Boolean getAnalysis() {
        return this.analysis;
    }

    /**
     * Names the match-tracker provider. Each constant's value repeats its own name, so getValue()
     * and name() give the same text.
     */
    public enum MatchTrackerType {
        BETRADAR("BETRADAR"),
        IMG("IMG");

        private final String value;

        MatchTrackerType(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Names the kind of stream, AUDIO or VIDEO. As with MatchTrackerType, each value equals its
     * constant's name, and equals compares these constants by identity.
     */
    public enum StreamMediaType {
        AUDIO("AUDIO"),
        VIDEO("VIDEO");

        private final String value;

        StreamMediaType(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
