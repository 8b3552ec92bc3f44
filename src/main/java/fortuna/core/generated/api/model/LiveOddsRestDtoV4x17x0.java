/*
 * Holds one live odds entry as read from JSON by Gson, with every field bound to a JSON key
 * through @SerializedName and declared final. All eleven fields are boxed or reference types, so a
 * key absent from the JSON stays null rather than becoming zero or false. Instances come from the
 * full constructor, either directly or through the bit-mask constructor. The no-argument
 * constructor uses that mask to start every field at null, which also gives Gson a constructor to
 * call before it writes the fields. equals, hashCode and toString all walk the same eleven fields
 * in declaration order, so instances with equal field values compare equal and hash alike.
 */
package fortuna.core.generated.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LiveOddsRestDtoV4x17x0 {
    /**
     * alternate is empty, so only the exact key "id" is read and written; every other field here
     * follows the same rule.
     */
    @SerializedName(alternate = {}, value = "id")
    private final String id;
    @SerializedName(alternate = {}, value = "names")
    private final Map<String, String> names;
    @SerializedName(alternate = {}, value = "displayOrder")
    private final Integer displayOrder;
    @SerializedName(alternate = {}, value = "displayRow")
    private final Integer displayRow;
    @SerializedName(alternate = {}, value = "displayCount")
    private final Integer displayCount;
    @SerializedName(alternate = {}, value = "displayType")
    private final DisplayType displayType;
    @SerializedName(alternate = {}, value = "marketId")
    private final String marketId;
    @SerializedName(alternate = {}, value = "value")
    private final Double value;
    @SerializedName(alternate = {}, value = "info")
    private final Integer info;
    @SerializedName(alternate = {}, value = "readOnly")
    private final Boolean readOnly;
    @SerializedName(alternate = {}, value = "relatedContingency")
    private final Boolean relatedContingency;

    public enum DisplayType {
        @SerializedName("OPEN")
        OPEN("OPEN"),
        @SerializedName("WINNING")
        WINNING("WINNING"),
        @SerializedName("LOSING")
        LOSING("LOSING"),
        @SerializedName("VOIDED")
        VOIDED("VOIDED");

        private final String value;

        /**
         * Returns the same text as the constant's JSON name, for example "WINNING" for WINNING.
         */
        public final String getValue() {
            return this.value;
        }

        private DisplayType(String str) {
            this.value = str;
        }
    }

    public LiveOddsRestDtoV4x17x0() {
        // 2047 is binary 11111111111, eleven set bits, one per argument, so the mask constructor
        // nulls all of them whatever is passed.
        this((String) null, (Map) null, (Integer) null, (Integer) null, (Integer) null, (DisplayType) null, (String) null, (Double) null, (Integer) null, (Boolean) null, (Boolean) null, 2047, (DefaultConstructorMarker) null);
    }

    public final String getId() {
        return this.id;
    }

    public final Map<String, String> getNames() {
        return this.names;
    }

    public final Integer getDisplayOrder() {
        return this.displayOrder;
    }

    public final Integer getDisplayRow() {
        return this.displayRow;
    }

    public final Integer getDisplayCount() {
        return this.displayCount;
    }

    public final DisplayType getDisplayType() {
        return this.displayType;
    }

    public final String getMarketId() {
        return this.marketId;
    }

    public final Double getValue() {
        return this.value;
    }

    public final Integer getInfo() {
        return this.info;
    }

    public final Boolean getReadOnly() {
        return this.readOnly;
    }

    public final Boolean getRelatedContingency() {
        return this.relatedContingency;
    }

    /**
     * Stores each argument as given with no checks, so the names map is the caller's own instance
     * and any argument may be null.
     */
    public LiveOddsRestDtoV4x17x0(String id2, Map<String, String> names2, Integer displayOrder2, Integer displayRow2, Integer displayCount2, DisplayType displayType2, String marketId2, Double value2, Integer info2, Boolean readOnly2, Boolean relatedContingency2) {
        this.id = id2;
        this.names = names2;
        this.displayOrder = displayOrder2;
        this.displayRow = displayRow2;
        this.displayCount = displayCount2;
        this.displayType = displayType2;
        this.marketId = marketId2;
        this.value = value2;
        this.info = info2;
        this.readOnly = readOnly2;
        this.relatedContingency = relatedContingency2;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public LiveOddsRestDtoV4x17x0(String str, Map map, Integer num, Integer num2, Integer num3, DisplayType displayType2, String str2, Double d, Integer num4, Boolean bool, Boolean bool2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n (value 2^n) covers argument n+1 in order, from id at 1 to relatedContingency at
        // 1024; a mask of 1025 nulls only id and relatedContingency and passes the other nine
        // through.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : map, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : num2, (i & 16) != 0 ? null : num3, (i & 32) != 0 ? null : displayType2, (i & 64) != 0 ? null : str2, (i & 128) != 0 ? null : d, (i & 256) != 0 ? null : num4, (i & 512) != 0 ? null : bool, (i & 1024) != 0 ? null : bool2);
    }

    public String toString() {
        // Null fields print as "null", and the names map prints through its own toString.
        return "LiveOddsRestDtoV4x17x0(id=" + this.id + ", names=" + this.names + ", displayOrder=" + this.displayOrder + ", displayRow=" + this.displayRow + ", displayCount=" + this.displayCount + ", displayType=" + this.displayType + ", marketId=" + this.marketId + ", value=" + this.value + ", info=" + this.info + ", readOnly=" + this.readOnly + ", relatedContingency=" + this.relatedContingency + ')';
    }

    public int hashCode() {
        // Folds the fields in declaration order as hash = hash * 31 + field hash, where a null
        // field adds 0; an instance with every field null hashes to 0, and int overflow simply
        // wraps.
        String idValue = this.id;
        int hashCode = (idValue == null ? 0 : idValue.hashCode()) * 31;
        Map<String, String> map = this.names;
        int i = 0;
        int hashCode2 = (hashCode + (map == null ? 0 : map.hashCode())) * 31;
        Integer num = this.displayOrder;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.displayRow;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.displayCount;
        int hashCode5 = (hashCode4 + (num3 == null ? 0 : num3.hashCode())) * 31;
        DisplayType displayType2 = this.displayType;
        int hashCode6 = (hashCode5 + (displayType2 == null ? 0 : displayType2.hashCode())) * 31;
        String str = this.marketId;
        int hashCode7 = (hashCode6 + (str == null ? 0 : str.hashCode())) * 31;
        Double d = this.value;
        int hashCode8 = (hashCode7 + (d == null ? 0 : d.hashCode())) * 31;
        Integer num4 = this.info;
        int hashCode9 = (hashCode8 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Boolean bool = this.readOnly;
        int hashCode10 = (hashCode9 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.relatedContingency;
        // relatedContingency is added last without the trailing multiply by 31, which closes the
        // same fold.
        if (bool2 != null) {
            i = bool2.hashCode();
        }
        return hashCode10 + i;
    }

    public boolean equals(Object obj) {
        // The same object is equal without comparing fields; null or an object of any other class
        // fails the instanceof check and is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveOddsRestDtoV4x17x0)) {
            return false;
        }
        LiveOddsRestDtoV4x17x0 liveOddsRestDtoV4x17x0 = (LiveOddsRestDtoV4x17x0) obj;
        // areEqual treats two nulls as equal and otherwise calls equals, so value compares by
        // Double.equals: NaN matches NaN but 0.0 differs from -0.0. displayType is compared by
        // reference, which is enough because each enum constant is a single instance.
        if (!Intrinsics.areEqual(this.id, liveOddsRestDtoV4x17x0.id) || !Intrinsics.areEqual(this.names, liveOddsRestDtoV4x17x0.names) || !Intrinsics.areEqual(this.displayOrder, liveOddsRestDtoV4x17x0.displayOrder) || !Intrinsics.areEqual(this.displayRow, liveOddsRestDtoV4x17x0.displayRow) || !Intrinsics.areEqual(this.displayCount, liveOddsRestDtoV4x17x0.displayCount) || this.displayType != liveOddsRestDtoV4x17x0.displayType || !Intrinsics.areEqual(this.marketId, liveOddsRestDtoV4x17x0.marketId) || !Intrinsics.areEqual(this.value, liveOddsRestDtoV4x17x0.value) || !Intrinsics.areEqual(this.info, liveOddsRestDtoV4x17x0.info) || !Intrinsics.areEqual(this.readOnly, liveOddsRestDtoV4x17x0.readOnly) || !Intrinsics.areEqual(this.relatedContingency, liveOddsRestDtoV4x17x0.relatedContingency)) {
            return false;
        }
        return true;
    }
}
