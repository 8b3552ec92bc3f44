/*
 * Immutable value pairing a non-null league id with a match count. Equality, hashing and text all
 * use both fields, so equal ids with different counts are distinct values.
 */
package melnotro.filter;

import kotlin.jvm.internal.Intrinsics;

public final class FilteredLeague {
    public final String leagueId;
    /**
     * No range check is made, so zero and negative counts are stored as given.
     */
    public final int matchCount;

    public FilteredLeague(String leagueId, int matchCount) {
        Intrinsics.checkNotNullParameter(leagueId, "leagueId");
        this.leagueId = leagueId;
        this.matchCount = matchCount;
    }

    public final String getLeagueId() {
        return this.leagueId;
    }

    public final int getMatchCount() {
        return this.matchCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilteredLeague)) {
            return false;
        }
        FilteredLeague filteredLeague = (FilteredLeague) obj;
        if (!Intrinsics.areEqual(this.leagueId, filteredLeague.leagueId)) {
            return false;
        }
        return this.matchCount == filteredLeague.matchCount;
    }

    @Override
    public int hashCode() {
        // Combines the id's hash and the raw count with multiplier 31, matching the two fields
        // that equals compares.
        return (this.leagueId.hashCode() * 31) + this.matchCount;
    }

    @Override
    public String toString() {
        return "FilteredLeague(leagueId=" + this.leagueId + ", matchCount=" + this.matchCount + ")";
    }
}
