/*
 * Holds one odds record as read-only nullable fields, with value-based equality, hashing and a
 * readable dump. Callers build it through the full constructor, or through the mask constructor,
 * which nulls the chosen arguments. The no-argument constructor routes through the mask
 * constructor. copy builds a fresh instance from twelve given values, and copy$default lets a
 * caller keep selected fields from an existing instance. The nested DisplayType enum carries a
 * string per state. Nothing here checks or changes a value after construction, so any field may be
 * null.
 */
package fortuna.core.generated.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LiveOddsRest {

    public final String id;

    public final Map<String, String> names;

    public final Integer displayOrder;

    public final Integer displayRow;

    public final Integer displayCount;

    public final DisplayType displayType;

    public final String marketId;

    public final Double value;

    public final Double previousValue;

    public final Integer info;

    public final Boolean readOnly;

    public final Boolean relatedContingency;

    /**
     * Four states, each paired with a string identical to the constant's own name, so getValue
     * returns "OPEN", "WINNING", "LOSING" or "VOIDED".
     */
    public enum DisplayType {

        OPEN("OPEN"),

        WINNING("WINNING"),

        LOSING("LOSING"),

        VOIDED("VOIDED");

        private final String value;

        DisplayType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Stores every argument as given, with no null checks or copies, so the caller's names map is
     * shared with this instance.
     */
    public LiveOddsRest(String id, Map<String, String> names, Integer displayOrder, Integer displayRow, Integer displayCount, DisplayType displayType, String marketId, Double value, Double previousValue, Integer info, Boolean readOnly, Boolean relatedContingency) {
        this.id = id;
        this.names = names;
        this.displayOrder = displayOrder;
        this.displayRow = displayRow;
        this.displayCount = displayCount;
        this.displayType = displayType;
        this.marketId = marketId;
        this.value = value;
        this.previousValue = previousValue;
        this.info = info;
        this.readOnly = readOnly;
        this.relatedContingency = relatedContingency;
    }

    // Each bit set in the mask replaces the matching argument with null.
    public LiveOddsRest(String id, Map names, Integer displayOrder, Integer displayRow, Integer displayCount, DisplayType displayType, String marketId, Double value, Double previousValue, Integer info, Boolean readOnly, Boolean relatedContingency, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask guards the n-th argument in order, from 1 for id up to 2048 for
        // relatedContingency. For example, mask 5 is 1 plus 4, so it nulls id and displayOrder and
        // passes the rest through unchanged. The marker argument is never read.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : names, (mask & 4) != 0 ? null : displayOrder, (mask & 8) != 0 ? null : displayRow, (mask & 16) != 0 ? null : displayCount, (mask & 32) != 0 ? null : displayType, (mask & 64) != 0 ? null : marketId, (mask & 128) != 0 ? null : value, (mask & 256) != 0 ? null : previousValue, (mask & 512) != 0 ? null : info, (mask & 1024) != 0 ? null : readOnly, (mask & 2048) != 0 ? null : relatedContingency);
    }

    public LiveOddsRest() {
        // 4095 is 2 to the twelfth minus one, which sets all twelve bits, so every field ends up
        // null whatever the null arguments say.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    /**
     * A set bit here means take the field from liveOddsRest instead of the argument, which is the
     * reverse of the mask constructor's null rule. For example, i = 3967 is 4095 minus 128, so
     * every field except value is kept and only value takes the new argument. The obj argument is
     * never read.
     */
    public static LiveOddsRest copy$default(LiveOddsRest liveOddsRest,
            String id, Map names, Integer displayOrder, Integer displayRow, Integer displayCount, DisplayType displayType, String marketId, Double value, Double previousValue, Integer info, Boolean readOnly, Boolean relatedContingency, int i, Object obj) {
        return liveOddsRest.copy((i & 1) != 0 ? liveOddsRest.id : id, (i & 2) != 0 ? liveOddsRest.names : names, (i & 4) != 0 ? liveOddsRest.displayOrder : displayOrder, (i & 8) != 0 ? liveOddsRest.displayRow : displayRow, (i & 16) != 0 ? liveOddsRest.displayCount : displayCount, (i & 32) != 0 ? liveOddsRest.displayType : displayType, (i & 64) != 0 ? liveOddsRest.marketId : marketId, (i & 128) != 0 ? liveOddsRest.value : value, (i & 256) != 0 ? liveOddsRest.previousValue : previousValue, (i & 512) != 0 ? liveOddsRest.info : info, (i & 1024) != 0 ? liveOddsRest.readOnly : readOnly, (i & 2048) != 0 ? liveOddsRest.relatedContingency : relatedContingency);
    }

    /**
     * Always returns a new instance, even when every argument matches the current fields.
     */
    public final LiveOddsRest copy(String id, Map<String, String> names, Integer displayOrder, Integer displayRow, Integer displayCount, DisplayType displayType, String marketId, Double value, Double previousValue, Integer info, Boolean readOnly, Boolean relatedContingency) {
        return new LiveOddsRest(id, names, displayOrder, displayRow, displayCount, displayType, marketId, value, previousValue, info, readOnly, relatedContingency);
    }

    public final Integer getDisplayCount() {
        return this.displayCount;
    }

    public final Integer getDisplayOrder() {
        return this.displayOrder;
    }

    public final Integer getDisplayRow() {
        return this.displayRow;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveOddsRest)) {
            return false;
        }
        LiveOddsRest liveOddsRest = (LiveOddsRest) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. displayType
        // can use == because each enum constant is a single instance. Two records match only when
        // all twelve fields match.
        return Intrinsics.areEqual(this.id, liveOddsRest.id) && Intrinsics.areEqual(this.names, liveOddsRest.names) && Intrinsics.areEqual(this.displayOrder, liveOddsRest.displayOrder) && Intrinsics.areEqual(this.displayRow, liveOddsRest.displayRow) && Intrinsics.areEqual(this.displayCount, liveOddsRest.displayCount) && this.displayType == liveOddsRest.displayType && Intrinsics.areEqual(this.marketId, liveOddsRest.marketId) && Intrinsics.areEqual(this.value, liveOddsRest.value) && Intrinsics.areEqual(this.previousValue, liveOddsRest.previousValue) && Intrinsics.areEqual(this.info, liveOddsRest.info) && Intrinsics.areEqual(this.readOnly, liveOddsRest.readOnly) && Intrinsics.areEqual(this.relatedContingency, liveOddsRest.relatedContingency);
    }

    public final DisplayType getDisplayType() {
        return this.displayType;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getInfo() {
        return this.info;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Folds the fields in declaration order, multiplying the running sum by 31 after each
        // field, with null adding 0. Every field that equals compares is included, so equal
        // records always hash alike.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Map<String, String> names = this.names;
        result = (result + (names == null ? 0 : names.hashCode())) * 31;
        Integer displayOrder = this.displayOrder;
        result = (result + (displayOrder == null ? 0 : displayOrder.hashCode())) * 31;
        Integer displayRow = this.displayRow;
        result = (result + (displayRow == null ? 0 : displayRow.hashCode())) * 31;
        Integer displayCount = this.displayCount;
        result = (result + (displayCount == null ? 0 : displayCount.hashCode())) * 31;
        DisplayType displayType = this.displayType;
        result = (result + (displayType == null ? 0 : displayType.hashCode())) * 31;
        String marketId = this.marketId;
        result = (result + (marketId == null ? 0 : marketId.hashCode())) * 31;
        Double value = this.value;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        Double previousValue = this.previousValue;
        result = (result + (previousValue == null ? 0 : previousValue.hashCode())) * 31;
        Integer info = this.info;
        result = (result + (info == null ? 0 : info.hashCode())) * 31;
        Boolean readOnly = this.readOnly;
        result = (result + (readOnly == null ? 0 : readOnly.hashCode())) * 31;
        Boolean relatedContingency = this.relatedContingency;
        return result + (relatedContingency != null ? relatedContingency.hashCode() : 0);
    }

    public final String getMarketId() {
        return this.marketId;
    }

    public final Map<String, String> getNames() {
        return this.names;
    }

    public final Double getPreviousValue() {
        return this.previousValue;
    }

    public final Boolean getReadOnly() {
        return this.readOnly;
    }

    public final Boolean getRelatedContingency() {
        return this.relatedContingency;
    }

    public final Double getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Prints nulls as "null" and the map through its own toString.
        return "LiveOddsRest(id=" + this.id + ", names=" + this.names + ", displayOrder=" + this.displayOrder + ", displayRow=" + this.displayRow + ", displayCount=" + this.displayCount + ", displayType=" + this.displayType + ", marketId=" + this.marketId + ", value=" + this.value + ", previousValue=" + this.previousValue + ", info=" + this.info + ", readOnly=" + this.readOnly + ", relatedContingency=" + this.relatedContingency + ")";
    }
}
