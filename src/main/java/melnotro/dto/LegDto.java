/*
 * Maps a leg's "legId" and "categoryName" JSON fields, both nullable, and compares legs by both
 * values. Defaults come from the mask constructor, where each bit stands for one argument.
 */
package melnotro.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LegDto {

    @SerializedName("categoryName")
    private final String categoryName;

    @SerializedName("legId")
    private final Long legId;

    public LegDto(Long legId, String categoryName) {
        this.legId = legId;
        this.categoryName = categoryName;
    }

    // Default-argument constructor: a set bit in mask makes that argument take its default
    public LegDto(Long legId, String categoryName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 1 nulls legId and bit value 2 nulls categoryName. For example, mask 2 keeps
        // the given legId and stores a null categoryName.
        this((mask & 1) != 0 ? null : legId, (mask & 2) != 0 ? null : categoryName);
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final Long getLegId() {
        return this.legId;
    }

    public LegDto() {
        // Mask 3 sets both bits, so a leg built this way has a null id and a null category.
        this(null, null, 3, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegDto)) {
            return false;
        }
        LegDto legDto = (LegDto) other;
        return Intrinsics.areEqual(this.legId, legDto.legId) && Intrinsics.areEqual(this.categoryName, legDto.categoryName);
    }

    public int hashCode() {
        Long legId = this.legId;
        // Null parts hash as 0. For example, legId null and categoryName null give 0 * 31 + 0 = 0.
        int result = (legId == null ? 0 : legId.hashCode()) * 31;
        String categoryName = this.categoryName;
        return result + (categoryName != null ? categoryName.hashCode() : 0);
    }

    public String toString() {
        return "LegDTO(legId=" + this.legId + ", categoryName=" + this.categoryName + ")";
    }
}
