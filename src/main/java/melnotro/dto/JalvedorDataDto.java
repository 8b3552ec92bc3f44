/*
 * Wraps the "results" JSON array as a list of JalvedorDTO and compares instances by that list. The
 * no-argument constructor goes through the mask constructor, so the list starts as null. Equality,
 * hashing and printing all accept a null list.
 */
package melnotro.dto;

import com.google.gson.annotations.SerializedName;

import fortuna.core.generated.api.model.JalvedorDTO;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class JalvedorDataDto {

    @SerializedName("results")
    private final List<JalvedorDTO> results;

    public JalvedorDataDto(List<JalvedorDTO> list) {
        this.results = list;
    }

    public final List<JalvedorDTO> getResults() {
        return this.results;
    }

    public JalvedorDataDto() {
        // Mask 1 marks the list argument as defaulted, so the stored value is null whatever is
        // passed here.
        this(null, 1, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalvedorDataDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.results, ((JalvedorDataDto) other).results);
    }

    public int hashCode() {
        List<JalvedorDTO> list = this.results;
        if (list == null) {
            // A null list hashes to 0 instead of throwing.
            return 0;
        }
        return list.hashCode();
    }

    public String toString() {
        return "JalvedorDataDto(results=" + this.results + ")";
    }

    // Default-argument constructor: a set bit in mask makes that argument take its default
    public JalvedorDataDto(List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : list);
    }
}
