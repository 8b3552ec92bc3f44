/*
 * Holds two JSON string fields that Gson fills from the "@class" and "id" keys. There is no setter
 * and no declared constructor, so the values come from deserialization. Equality, hashing and
 * printing all use both fields. Either field may be null, and two nulls count as equal.
 */
package melnotro.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BetradarMatchTrackerDataDto {

    @SerializedName("@class")
    private String atClass;

    @SerializedName("id")
    private String id;

    public String getAtClass() {
        return this.atClass;
    }

    public final String getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BetradarMatchTrackerDataDto)) {
            return false;
        }
        BetradarMatchTrackerDataDto betradarMatchTrackerDataDto = (BetradarMatchTrackerDataDto) other;
        return Intrinsics.areEqual(getAtClass(), betradarMatchTrackerDataDto.getAtClass()) && Intrinsics.areEqual(this.id, betradarMatchTrackerDataDto.id);
    }

    public int hashCode() {
        String atClass = getAtClass();
        // Null fields hash as 0. For example, both fields null gives 0 * 31 + 0 = 0, and a null
        // atClass with an id gives just the id's hash.
        int result = (atClass == null ? 0 : atClass.hashCode()) * 31;
        String id = this.id;
        return result + (id == null ? 0 : id.hashCode());
    }

    public String toString() {
        return "BetradarMatchTrackerDataRestDtoV4x9x0(atClass=" + getAtClass() + ", id=" + this.id + ")";
    }
}
