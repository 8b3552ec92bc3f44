/*
 * Holds one user found by a search: the name, two counts and the index ranges, as an immutable
 * value. Equality, hash and string form use all four fields.
 */
package melnotro.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.List;

public final class SearchUserResult {
    public final String name;
    public final int inspirationCount;
    public final int jalvedorCount;
    /**
     * The list passed in is stored as is, not copied.
     */
    public final List<IntRange> indices;

    /**
     * name and indices must be non-null; the two counts take any int, negative included, since
     * nothing checks them.
     */
    public SearchUserResult(String name, int inspirationCount, int jalvedorCount, List<IntRange> indices) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(indices, "indices");
        this.name = name;
        this.inspirationCount = inspirationCount;
        this.jalvedorCount = jalvedorCount;
        this.indices = indices;
    }

    public final int getJalvedorCount() {
        return this.jalvedorCount;
    }

    public final List<IntRange> getIndices() {
        return this.indices;
    }

    public final int getInspirationCount() {
        return this.inspirationCount;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchUserResult)) {
            return false;
        }
        SearchUserResult searchUserResult = (SearchUserResult) obj;
        if (!Intrinsics.areEqual(this.name, searchUserResult.name)) {
            return false;
        }
        if (this.inspirationCount != searchUserResult.inspirationCount) {
            return false;
        }
        if (this.jalvedorCount != searchUserResult.jalvedorCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.indices, searchUserResult.indices)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Expands to name * 29791 + inspirationCount * 961 + jalvedorCount * 31 + indices hash;
        // for counts 2 and 3 the counts add 2 * 961 + 3 * 31 = 2015.
        return (((((this.name.hashCode() * 31) + this.inspirationCount) * 31) + this.jalvedorCount) * 31) + this.indices.hashCode();
    }

    @Override
    public String toString() {
        return "SearchUserResult(name=" + this.name + ", inspiratonCount=" + this.inspirationCount + ", jalvedorCount=" + this.jalvedorCount + ", indices=" + this.indices + ")";
    }
}
