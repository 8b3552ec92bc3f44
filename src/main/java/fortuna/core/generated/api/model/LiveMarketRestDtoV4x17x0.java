/*
 * Holds one market of a live event as Gson reads it from JSON, including its list of odds and a
 * kind taken from EventKind. LiveEventTreeItemRestDtoV4x17x0 nests it as its main and popular
 * markets. Construction follows the same pattern as that class: a full constructor, a masked one
 * that nulls chosen arguments, and a no-argument one that leaves all nine fields null for Gson to
 * fill. equals and hashCode cover all nine fields in declaration order.
 */
package fortuna.core.generated.api.model;

import com.google.gson.annotations.SerializedName;

import melnotro.dto.MarketSupportDataDto;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Market of a live event with its odds.
 */
public final class LiveMarketRestDtoV4x17x0 {
    /**
     * Bound to the JSON key "id", and toString prints it as id too. Every field is nullable, so a
     * missing key stays null.
     */
    @SerializedName("id")
    private final String marketId;
    @SerializedName("subNames")
    private final Map<String, String> subNames;
    @SerializedName("sortOrder")
    private final Long sortOrder;
    @SerializedName("eventId")
    private final String eventId;
    /**
     * Equality and hashing compare the odds position by position, so reordering them makes two
     * markets unequal.
     */
    @SerializedName("odds")
    private final List<LiveOddsRestDtoV4x17x0> odds;
    @SerializedName("eventKind")
    private final EventKind eventKind;
    /**
     * supportGroup and supportGroupEx share a type but are compared and hashed separately, so
     * swapping their values changes equality.
     */
    @SerializedName("supportGroup")
    private final MarketSupportDataDto supportGroup;
    @SerializedName("supportGroupEx")
    private final MarketSupportDataDto supportGroupEx;
    @SerializedName("desc")
    private final Map<String, String> desc;

    /**
     * A kind string in the JSON that matches none of the four constants reads as null through
     * Gson's enum adapter, the same as a missing key.
     */
    public enum EventKind {
        @SerializedName("MAIN")
        MAIN("MAIN"),

        @SerializedName("LIVE")
        LIVE("LIVE"),

        @SerializedName("EGAMES")
        EGAMES("EGAMES"),

        @SerializedName("WORLD_LOTTERIES")
        WORLD_LOTTERIES("WORLD_LOTTERIES");

        private final String value;

        EventKind(final String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Stores the references without copying or null checks, so the caller's list and maps stay
     * shared with this object.
     */
    public LiveMarketRestDtoV4x17x0(
        final String marketId,
        final Map<String, String> subNames,
        final Long sortOrder,
        final String eventId,
        final List<LiveOddsRestDtoV4x17x0> odds,
        final EventKind eventKind,
        final MarketSupportDataDto supportGroup,
        final MarketSupportDataDto supportGroupEx,
        final Map<String, String> desc
    ) {
        this.marketId = marketId;
        this.subNames = subNames;
        this.sortOrder = sortOrder;
        this.eventId = eventId;
        this.odds = odds;
        this.eventKind = eventKind;
        this.supportGroup = supportGroup;
        this.supportGroupEx = supportGroupEx;
        this.desc = desc;
    }

    // Every argument whose bit is set in the mask is replaced by null.
    public LiveMarketRestDtoV4x17x0(
        final String marketId,
        final Map subNames,
        final Long sortOrder,
        final String eventId,
        final List odds,
        final EventKind eventKind,
        final MarketSupportDataDto supportGroup,
        final MarketSupportDataDto supportGroupEx,
        final Map desc,
        final int mask,
        final DefaultConstructorMarker marker
    ) {
        // Bits 0 to 8 map to the nine parameters in order: mask 16 nulls odds, and mask 256 nulls
        // desc. The desc test puts the comparison the other way round, but it has the same effect
        // as the others.
        this(
            (mask & 1) != 0 ? null : marketId,
            (mask & 2) != 0 ? null : subNames,
            (mask & 4) != 0 ? null : sortOrder,
            (mask & 8) != 0 ? null : eventId,
            (mask & 16) != 0 ? null : odds,
            (mask & 32) != 0 ? null : eventKind,
            (mask & 64) != 0 ? null : supportGroup,
            (mask & 128) != 0 ? null : supportGroupEx,
            (mask & 256) == 0 ? desc : null
        );
    }

    public LiveMarketRestDtoV4x17x0() {
        // 0b111111111 is 511, setting exactly the nine field bits, so every field becomes null.
        this(null, null, null, null, null, null, null, null, null, 0b111111111, null);
    }

    public final Map<String, String> getDesc() {
        return desc;
    }

    public final String getEventId() {
        return eventId;
    }

    public final EventKind getEventKind() {
        return eventKind;
    }

    public final String getMarketId() {
        return marketId;
    }

    public final List<LiveOddsRestDtoV4x17x0> getOdds() {
        return odds;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LiveMarketRestDtoV4x17x0)) {
            return false;
        } else {
            final LiveMarketRestDtoV4x17x0 liveMarketRestDtoV4x17x0 = (LiveMarketRestDtoV4x17x0) other;
            if (!Intrinsics.areEqual(marketId, liveMarketRestDtoV4x17x0.marketId)) {
                return false;
            } else if (!Intrinsics.areEqual(subNames, liveMarketRestDtoV4x17x0.subNames)) {
                return false;
            } else if (!Intrinsics.areEqual(sortOrder, liveMarketRestDtoV4x17x0.sortOrder)) {
                return false;
            } else if (!Intrinsics.areEqual(eventId, liveMarketRestDtoV4x17x0.eventId)) {
                return false;
            } else if (!Intrinsics.areEqual(odds, liveMarketRestDtoV4x17x0.odds)) {
                return false;
            } else if (eventKind != liveMarketRestDtoV4x17x0.eventKind) {
                return false;
            } else if (!Intrinsics.areEqual(supportGroup, liveMarketRestDtoV4x17x0.supportGroup)) {
                return false;
            } else if (!Intrinsics.areEqual(supportGroupEx, liveMarketRestDtoV4x17x0.supportGroupEx)) {
                return false;
            } else {
                // Reached only when the eight earlier fields matched, so desc decides the result.
                return Intrinsics.areEqual(desc, liveMarketRestDtoV4x17x0.desc);
            }
        }
    }

    public final Long getSortOrder() {
        return sortOrder;
    }

    public final Map<String, String> getSubNames() {
        return subNames;
    }

    public final MarketSupportDataDto getSupportGroup() {
        return supportGroup;
    }

    @Override
    public int hashCode() {
        // The same 31-multiplier polynomial as the event item, with null counted as 0. eventKind's
        // identity-based hash makes the result vary between JVM runs, and int overflow wraps.
        int hash = marketId == null ? 0 : marketId.hashCode();
        hash = hash * 31 + (subNames == null ? 0 : subNames.hashCode());
        hash = hash * 31 + (sortOrder == null ? 0 : sortOrder.hashCode());
        hash = hash * 31 + (eventId == null ? 0 : eventId.hashCode());
        hash = hash * 31 + (odds == null ? 0 : odds.hashCode());
        hash = hash * 31 + (eventKind == null ? 0 : eventKind.hashCode());
        hash = hash * 31 + (supportGroup == null ? 0 : supportGroup.hashCode());
        hash = hash * 31 + (supportGroupEx == null ? 0 : supportGroupEx.hashCode());
        return hash * 31 + (desc == null ? 0 : desc.hashCode());
    }

    public final MarketSupportDataDto getSupportGroupEx() {
        return supportGroupEx;
    }

    @Override
    public String toString() {
        // Labels marketId as id to match the JSON key. The odds list prints through its elements'
        // own toString.
        return "LiveMarketRestDtoV4x17x0(id=" + marketId + ", subNames=" + subNames + ", sortOrder=" + sortOrder + ", eventId=" + eventId + ", odds=" + odds + ", eventKind=" + eventKind + ", supportGroup=" + supportGroup + ", supportGroupEx=" + supportGroupEx + ", desc=" + desc + ")";
    }
}
