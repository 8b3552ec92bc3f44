/*
 * Holds one live event's data as Gson reads it from JSON. Each field is bound to a JSON key
 * through @SerializedName, and the main and popular markets are nested LiveMarketRestDtoV4x17x0
 * objects. Values come in through one of three constructors: the full one, a masked one that nulls
 * chosen arguments, or the no-argument one, which leaves every field null so Gson can fill in the
 * keys it finds. Fields are final and have getters only. equals, hashCode and toString walk all 31
 * fields in declaration order, and the two enums are compared by identity.
 */
package fortuna.core.generated.api.model;

import com.google.gson.annotations.SerializedName;

import melnotro.dto.BetradarMatchTrackerDataDto;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Event item of the live event tree.
 */
public final class LiveEventTreeItemRestDtoV4x17x0 {
    /**
     * Bound to the JSON key "id", not "itemId", and toString also prints it as id. Every field has
     * a boxed or reference type, so a key missing from the JSON leaves the field null rather than
     * 0 or false. Callers must null-check every getter.
     */
    @SerializedName("id")
    private final String itemId;
    @SerializedName("order")
    private final Integer order;
    @SerializedName("sportId")
    private final String sportId;
    @SerializedName("zonedStart")
    private final DateTime zonedStart;
    @SerializedName("channelId")
    private final Integer channelId;
    /**
     * This map and the other String-to-String maps (info, actual, gameTime and both participant
     * maps) are compared and hashed by their entries. Two items whose maps hold the same entries
     * are therefore equal, whatever Map implementation holds them.
     */
    @SerializedName("names")
    private final Map<String, String> names;
    /**
     * List equality depends on position. The same markets in a different order make two items
     * unequal and change the hash.
     */
    @SerializedName("popularMarkets")
    private final List<LiveMarketRestDtoV4x17x0> popularMarkets;
    /**
     * Compared and hashed through the market's own equals and hashCode, so a change anywhere
     * inside the nested market, including its odds, changes this item's equality.
     */
    @SerializedName("mainMarket")
    private final LiveMarketRestDtoV4x17x0 mainMarket;
    @SerializedName("marketsCount")
    private final Long marketsCount;
    @SerializedName("info")
    private final Map<String, String> info;
    @SerializedName("actual")
    private final Map<String, String> actual;
    @SerializedName("gameTime")
    private final Map<String, String> gameTime;
    @SerializedName("participantH1")
    private final Map<String, String> participantH1;
    @SerializedName("participantA1")
    private final Map<String, String> participantA1;
    @SerializedName("participantH1IconFileName")
    private final String participantH1IconFileName;
    @SerializedName("participantA1IconFileName")
    private final String participantA1IconFileName;
    @SerializedName("score")
    private final String score;
    @SerializedName("stream")
    private final Boolean stream;
    /**
     * Null both when the key is absent and when the JSON string matches neither AUDIO nor VIDEO,
     * because Gson's enum adapter returns null for names it does not know.
     */
    @SerializedName("streamMediaType")
    private final StreamMediaType streamMediaType;
    @SerializedName("matchTracker")
    private final Boolean matchTracker;
    /**
     * Typed independently of matchTrackerType; the class ties neither field to the other, and each
     * is compared on its own.
     */
    @SerializedName("matchTrackerData")
    private final BetradarMatchTrackerDataDto matchTrackerData;
    /**
     * Like streamMediaType, this reads as null for an absent key or a string other than BETRADAR
     * or IMG.
     */
    @SerializedName("matchTrackerType")
    private final MatchTrackerType matchTrackerType;
    @SerializedName("competitionId")
    private final String competitionId;
    @SerializedName("matchOrder")
    private final Integer matchOrder;
    @SerializedName("secondsRemaining")
    private final Long secondsRemaining;
    @SerializedName("clockStopped")
    private final Boolean clockStopped;
    @SerializedName("prematchItem")
    private final Integer prematchItem;
    @SerializedName("mirrorReflex")
    private final Boolean mirrorReflex;
    @SerializedName("analysis")
    private final Boolean analysis;
    /**
     * The only map with Integer values. Gson has to read each JSON value as an int, so fractional
     * or out-of-range numbers fail deserialization instead of being stored.
     */
    @SerializedName("scoreboard")
    private final Map<String, Integer> scoreboard;
    @SerializedName("carouselOrder")
    private final Integer carouselOrder;

    /**
     * Source of the match tracker.
     */
    public enum MatchTrackerType {
        /**
         * The annotation ties the JSON string BETRADAR to this constant. getValue returns the same
         * text, so what is read and what getValue reports agree.
         */
        @SerializedName("BETRADAR")
        BETRADAR("BETRADAR"),

        @SerializedName("IMG")
        IMG("IMG");

        /**
         * Wire text of the constant, identical to its name for both constants. getValue returns
         * this text, not name().
         */
        private final String value;

        MatchTrackerType(final String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * The media type of the streaming.
     */
    public enum StreamMediaType {
        /**
         * Same pattern as MatchTrackerType: the annotation gives the JSON string, and the
         * constructor argument gives the text that getValue returns.
         */
        @SerializedName("AUDIO")
        AUDIO("AUDIO"),

        @SerializedName("VIDEO")
        VIDEO("VIDEO");

        private final String value;

        StreamMediaType(final String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Stores each argument as given, with no null checks and no copying, so the object shares its
     * maps and lists with the caller. Later changes to them show up in equals, hashCode and
     * toString.
     */
    public LiveEventTreeItemRestDtoV4x17x0(
        final String itemId,
        final Integer order,
        final String sportId,
        final DateTime zonedStart,
        final Integer channelId,
        final Map<String, String> names,
        final List<LiveMarketRestDtoV4x17x0> popularMarkets,
        final LiveMarketRestDtoV4x17x0 mainMarket,
        final Long marketsCount,
        final Map<String, String> info,
        final Map<String, String> actual,
        final Map<String, String> gameTime,
        final Map<String, String> participantH1,
        final Map<String, String> participantA1,
        final String participantH1IconFileName,
        final String participantA1IconFileName,
        final String score,
        final Boolean stream,
        final StreamMediaType streamMediaType,
        final Boolean matchTracker,
        final BetradarMatchTrackerDataDto matchTrackerData,
        final MatchTrackerType matchTrackerType,
        final String competitionId,
        final Integer matchOrder,
        final Long secondsRemaining,
        final Boolean clockStopped,
        final Integer prematchItem,
        final Boolean mirrorReflex,
        final Boolean analysis,
        final Map<String, Integer> scoreboard,
        final Integer carouselOrder
    ) {
        this.itemId = itemId;
        this.order = order;
        this.sportId = sportId;
        this.zonedStart = zonedStart;
        this.channelId = channelId;
        this.names = names;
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

    // Every argument whose bit is set in the mask is replaced by null.
    public LiveEventTreeItemRestDtoV4x17x0(
        final String itemId,
        final Integer order,
        final String sportId,
        final DateTime zonedStart,
        final Integer channelId,
        final Map names,
        final List popularMarkets,
        final LiveMarketRestDtoV4x17x0 mainMarket,
        final Long marketsCount,
        final Map info,
        final Map actual,
        final Map gameTime,
        final Map participantH1,
        final Map participantA1,
        final String participantH1IconFileName,
        final String participantA1IconFileName,
        final String score,
        final Boolean stream,
        final StreamMediaType streamMediaType,
        final Boolean matchTracker,
        final BetradarMatchTrackerDataDto matchTrackerData,
        final MatchTrackerType matchTrackerType,
        final String competitionId,
        final Integer matchOrder,
        final Long secondsRemaining,
        final Boolean clockStopped,
        final Integer prematchItem,
        final Boolean mirrorReflex,
        final Boolean analysis,
        final Map scoreboard,
        final Integer carouselOrder,
        final int mask,
        final DefaultConstructorMarker marker
    ) {
        // Bit i of the mask (value 2 to the i) matches the i-th parameter, counting from 0. Mask 1
        // nulls itemId, mask 6 (2 + 4) nulls order and sportId, and 1073741824 (bit 30) nulls
        // carouselOrder. Bit 31 matches no field. The marker argument is never read; it only gives
        // this constructor a signature distinct from the full one.
        this(
            (mask & 1) != 0 ? null : itemId,
            (mask & 2) != 0 ? null : order,
            (mask & 4) != 0 ? null : sportId,
            (mask & 8) != 0 ? null : zonedStart,
            (mask & 16) != 0 ? null : channelId,
            (mask & 32) != 0 ? null : names,
            (mask & 64) != 0 ? null : popularMarkets,
            (mask & 128) != 0 ? null : mainMarket,
            (mask & 256) != 0 ? null : marketsCount,
            (mask & 512) != 0 ? null : info,
            (mask & 1024) != 0 ? null : actual,
            (mask & 2048) != 0 ? null : gameTime,
            (mask & 4096) != 0 ? null : participantH1,
            (mask & 8192) != 0 ? null : participantA1,
            (mask & 16384) != 0 ? null : participantH1IconFileName,
            (mask & 32768) != 0 ? null : participantA1IconFileName,
            (mask & 65536) != 0 ? null : score,
            (mask & 131072) != 0 ? null : stream,
            (mask & 262144) != 0 ? null : streamMediaType,
            (mask & 524288) != 0 ? null : matchTracker,
            (mask & 1048576) != 0 ? null : matchTrackerData,
            (mask & 2097152) != 0 ? null : matchTrackerType,
            (mask & 4194304) != 0 ? null : competitionId,
            (mask & 8388608) != 0 ? null : matchOrder,
            (mask & 16777216) != 0 ? null : secondsRemaining,
            (mask & 33554432) != 0 ? null : clockStopped,
            (mask & 67108864) != 0 ? null : prematchItem,
            (mask & 134217728) != 0 ? null : mirrorReflex,
            (mask & 268435456) != 0 ? null : analysis,
            (mask & 536870912) != 0 ? null : scoreboard,
            (mask & 1073741824) != 0 ? null : carouselOrder
        );
    }

    /**
     * Integer.MAX_VALUE is 2 to the 31 minus 1, which sets bits 0 through 30, exactly the 31 field
     * bits. Every field therefore ends up null, whatever the placeholder nulls before it. Gson can
     * use this constructor and then write only the keys present in the JSON.
     */
    public LiveEventTreeItemRestDtoV4x17x0() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Integer.MAX_VALUE, null);
    }

    /**
     * Getters return the stored reference directly, with no copy and no default for null. Mutating
     * a returned map or list alters this object's equality and hash.
     */
    public final Long getSecondsRemaining() {
        return secondsRemaining;
    }

    public final String getSportId() {
        return sportId;
    }

    public final Boolean getStream() {
        return stream;
    }

    public final StreamMediaType getStreamMediaType() {
        return streamMediaType;
    }

    public final DateTime getZonedStart() {
        return zonedStart;
    }

    public final Map<String, String> getActual() {
        return actual;
    }

    public final Boolean getAnalysis() {
        return analysis;
    }

    public final Integer getCarouselOrder() {
        return carouselOrder;
    }

    public final Integer getChannelId() {
        return channelId;
    }

    public final Boolean getClockStopped() {
        return clockStopped;
    }

    @Override
    public boolean equals(final Object other) {
        // The same reference returns true without comparing the 31 fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof LiveEventTreeItemRestDtoV4x17x0)) {
            return false;
        } else {
            final LiveEventTreeItemRestDtoV4x17x0 liveEventTreeItemRestDtoV4x17x0 = (LiveEventTreeItemRestDtoV4x17x0) other;
            // Fields are compared in declaration order, and the method returns at the first
            // mismatch. Intrinsics.areEqual treats two nulls as equal and a null against a
            // non-null as unequal; otherwise it calls equals.
            if (!Intrinsics.areEqual(itemId, liveEventTreeItemRestDtoV4x17x0.itemId)) {
                return false;
            } else if (!Intrinsics.areEqual(order, liveEventTreeItemRestDtoV4x17x0.order)) {
                return false;
            } else if (!Intrinsics.areEqual(sportId, liveEventTreeItemRestDtoV4x17x0.sportId)) {
                return false;
            } else if (!Intrinsics.areEqual(zonedStart, liveEventTreeItemRestDtoV4x17x0.zonedStart)) {
                return false;
            } else if (!Intrinsics.areEqual(channelId, liveEventTreeItemRestDtoV4x17x0.channelId)) {
                return false;
            } else if (!Intrinsics.areEqual(names, liveEventTreeItemRestDtoV4x17x0.names)) {
                return false;
            } else if (!Intrinsics.areEqual(popularMarkets, liveEventTreeItemRestDtoV4x17x0.popularMarkets)) {
                return false;
            } else if (!Intrinsics.areEqual(mainMarket, liveEventTreeItemRestDtoV4x17x0.mainMarket)) {
                return false;
            } else if (!Intrinsics.areEqual(marketsCount, liveEventTreeItemRestDtoV4x17x0.marketsCount)) {
                return false;
            } else if (!Intrinsics.areEqual(info, liveEventTreeItemRestDtoV4x17x0.info)) {
                return false;
            } else if (!Intrinsics.areEqual(actual, liveEventTreeItemRestDtoV4x17x0.actual)) {
                return false;
            } else if (!Intrinsics.areEqual(gameTime, liveEventTreeItemRestDtoV4x17x0.gameTime)) {
                return false;
            } else if (!Intrinsics.areEqual(participantH1, liveEventTreeItemRestDtoV4x17x0.participantH1)) {
                return false;
            } else if (!Intrinsics.areEqual(participantA1, liveEventTreeItemRestDtoV4x17x0.participantA1)) {
                return false;
            } else if (!Intrinsics.areEqual(participantH1IconFileName, liveEventTreeItemRestDtoV4x17x0.participantH1IconFileName)) {
                return false;
            } else if (!Intrinsics.areEqual(participantA1IconFileName, liveEventTreeItemRestDtoV4x17x0.participantA1IconFileName)) {
                return false;
            } else if (!Intrinsics.areEqual(score, liveEventTreeItemRestDtoV4x17x0.score)) {
                return false;
            } else if (!Intrinsics.areEqual(stream, liveEventTreeItemRestDtoV4x17x0.stream)) {
                return false;
            } else if (streamMediaType != liveEventTreeItemRestDtoV4x17x0.streamMediaType) {
                return false;
            } else if (!Intrinsics.areEqual(matchTracker, liveEventTreeItemRestDtoV4x17x0.matchTracker)) {
                return false;
            } else if (!Intrinsics.areEqual(matchTrackerData, liveEventTreeItemRestDtoV4x17x0.matchTrackerData)) {
                return false;
            } else if (matchTrackerType != liveEventTreeItemRestDtoV4x17x0.matchTrackerType) {
                return false;
            } else if (!Intrinsics.areEqual(competitionId, liveEventTreeItemRestDtoV4x17x0.competitionId)) {
                return false;
            } else if (!Intrinsics.areEqual(matchOrder, liveEventTreeItemRestDtoV4x17x0.matchOrder)) {
                return false;
            } else if (!Intrinsics.areEqual(secondsRemaining, liveEventTreeItemRestDtoV4x17x0.secondsRemaining)) {
                return false;
            } else if (!Intrinsics.areEqual(clockStopped, liveEventTreeItemRestDtoV4x17x0.clockStopped)) {
                return false;
            } else if (!Intrinsics.areEqual(prematchItem, liveEventTreeItemRestDtoV4x17x0.prematchItem)) {
                return false;
            } else if (!Intrinsics.areEqual(mirrorReflex, liveEventTreeItemRestDtoV4x17x0.mirrorReflex)) {
                return false;
            } else if (!Intrinsics.areEqual(analysis, liveEventTreeItemRestDtoV4x17x0.analysis)) {
                return false;
            } else if (!Intrinsics.areEqual(scoreboard, liveEventTreeItemRestDtoV4x17x0.scoreboard)) {
                return false;
            } else {
                // Reached only once the 30 earlier fields have matched, so the last field decides
                // the result.
                return Intrinsics.areEqual(carouselOrder, liveEventTreeItemRestDtoV4x17x0.carouselOrder);
            }
        }
    }

    public final String getCompetitionId() {
        return competitionId;
    }

    public final Map<String, String> getGameTime() {
        return gameTime;
    }

    public final String getItemId() {
        return itemId;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier polynomial over the same fields as equals, with null counted as 0, so
        // equal objects hash equally. Worked case: if only order is set, to 5, the hash is 5 after
        // this second step and is then multiplied by 31 for each of the 29 remaining fields. The
        // int arithmetic wraps on overflow, so the result can be negative.
        int hash = itemId == null ? 0 : itemId.hashCode();
        hash = hash * 31 + (order == null ? 0 : order.hashCode());
        hash = hash * 31 + (sportId == null ? 0 : sportId.hashCode());
        hash = hash * 31 + (zonedStart == null ? 0 : zonedStart.hashCode());
        hash = hash * 31 + (channelId == null ? 0 : channelId.hashCode());
        hash = hash * 31 + (names == null ? 0 : names.hashCode());
        hash = hash * 31 + (popularMarkets == null ? 0 : popularMarkets.hashCode());
        hash = hash * 31 + (mainMarket == null ? 0 : mainMarket.hashCode());
        hash = hash * 31 + (marketsCount == null ? 0 : marketsCount.hashCode());
        hash = hash * 31 + (info == null ? 0 : info.hashCode());
        hash = hash * 31 + (actual == null ? 0 : actual.hashCode());
        hash = hash * 31 + (gameTime == null ? 0 : gameTime.hashCode());
        hash = hash * 31 + (participantH1 == null ? 0 : participantH1.hashCode());
        hash = hash * 31 + (participantA1 == null ? 0 : participantA1.hashCode());
        hash = hash * 31 + (participantH1IconFileName == null ? 0 : participantH1IconFileName.hashCode());
        hash = hash * 31 + (participantA1IconFileName == null ? 0 : participantA1IconFileName.hashCode());
        hash = hash * 31 + (score == null ? 0 : score.hashCode());
        hash = hash * 31 + (stream == null ? 0 : stream.hashCode());
        // Enum hashCode is identity-based, so this term, and with it the whole hash, can differ
        // between JVM runs. The hash is only stable within one process.
        hash = hash * 31 + (streamMediaType == null ? 0 : streamMediaType.hashCode());
        hash = hash * 31 + (matchTracker == null ? 0 : matchTracker.hashCode());
        hash = hash * 31 + (matchTrackerData == null ? 0 : matchTrackerData.hashCode());
        hash = hash * 31 + (matchTrackerType == null ? 0 : matchTrackerType.hashCode());
        hash = hash * 31 + (competitionId == null ? 0 : competitionId.hashCode());
        hash = hash * 31 + (matchOrder == null ? 0 : matchOrder.hashCode());
        hash = hash * 31 + (secondsRemaining == null ? 0 : secondsRemaining.hashCode());
        hash = hash * 31 + (clockStopped == null ? 0 : clockStopped.hashCode());
        hash = hash * 31 + (prematchItem == null ? 0 : prematchItem.hashCode());
        hash = hash * 31 + (mirrorReflex == null ? 0 : mirrorReflex.hashCode());
        hash = hash * 31 + (analysis == null ? 0 : analysis.hashCode());
        hash = hash * 31 + (scoreboard == null ? 0 : scoreboard.hashCode());
        // The final field is folded in and returned without another assignment.
        return hash * 31 + (carouselOrder == null ? 0 : carouselOrder.hashCode());
    }

    public final Map<String, String> getInfo() {
        return info;
    }

    public final LiveMarketRestDtoV4x17x0 getMainMarket() {
        return mainMarket;
    }

    public final Long getMarketsCount() {
        return marketsCount;
    }

    public final Integer getMatchOrder() {
        return matchOrder;
    }

    public final Boolean getMatchTracker() {
        return matchTracker;
    }

    public final BetradarMatchTrackerDataDto getMatchTrackerData() {
        return matchTrackerData;
    }

    public final MatchTrackerType getMatchTrackerType() {
        return matchTrackerType;
    }

    public final Boolean getMirrorReflex() {
        return mirrorReflex;
    }

    public final Map<String, String> getNames() {
        return names;
    }

    public final Integer getOrder() {
        return order;
    }

    public final Map<String, String> getParticipantA1() {
        return participantA1;
    }

    public final String getParticipantA1IconFileName() {
        return participantA1IconFileName;
    }

    public final Map<String, String> getParticipantH1() {
        return participantH1;
    }

    public final String getParticipantH1IconFileName() {
        return participantH1IconFileName;
    }

    /**
     * Returns the held list itself, so adding or removing markets through it alters this item's
     * equality and hash.
     */
    public final List<LiveMarketRestDtoV4x17x0> getPopularMarkets() {
        return popularMarkets;
    }

    public final Integer getPrematchItem() {
        return prematchItem;
    }

    public final String getScore() {
        return score;
    }

    public final Map<String, Integer> getScoreboard() {
        return scoreboard;
    }

    @Override
    public String toString() {
        // Prints itemId under the label id, matching the JSON key, and every other field under its
        // own name. Null fields print as null, and nested maps, lists and markets use their own
        // toString, so the output grows with the number of markets and odds.
        return "LiveEventTreeItemRestDtoV4x17x0(id=" + itemId + ", order=" + order + ", sportId=" + sportId + ", zonedStart=" + zonedStart + ", channelId=" + channelId + ", names=" + names + ", popularMarkets=" + popularMarkets + ", mainMarket=" + mainMarket + ", marketsCount=" + marketsCount + ", info=" + info + ", actual=" + actual + ", gameTime=" + gameTime + ", participantH1=" + participantH1 + ", participantA1=" + participantA1 + ", participantH1IconFileName=" + participantH1IconFileName + ", participantA1IconFileName=" + participantA1IconFileName + ", score=" + score + ", stream=" + stream + ", streamMediaType=" + streamMediaType + ", matchTracker=" + matchTracker + ", matchTrackerData=" + matchTrackerData + ", matchTrackerType=" + matchTrackerType + ", competitionId=" + competitionId + ", matchOrder=" + matchOrder + ", secondsRemaining=" + secondsRemaining + ", clockStopped=" + clockStopped + ", prematchItem=" + prematchItem + ", mirrorReflex=" + mirrorReflex + ", analysis=" + analysis + ", scoreboard=" + scoreboard + ", carouselOrder=" + carouselOrder + ")";
    }
}
