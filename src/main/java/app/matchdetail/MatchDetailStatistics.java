/*
 * Immutable value holder that pairs a match of any type with its collapsed and favourite stat
 * keys, selected filter values and an optional match-detail outcome. Equality, hash and text form
 * cover all five fields, so two instances built from equal parts compare equal. Only the two lists
 * are required; the match, filters and outcome may be null.
 */
package app.matchdetail;

import fortuna.core.odds.data.MatchDetailModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;

import java.util.List;
import java.util.Map;

public final class MatchDetailStatistics <T> {

    public final T match;
    public final List<String> collapsedStats;
    public final List<String> favoritesStats;
    public final Map<String, Integer> selectedFilters;
    public final Outcome<MatchDetailModel> matchDetail;

    /**
     * The two list arguments fail fast on null; the other three are stored as given, null
     * included.
     */
    public MatchDetailStatistics(T match, List<String> collapsedStats, List<String> favoritesStats, Map<String, Integer> selectedFilters, Outcome<MatchDetailModel> matchDetail) {
        Intrinsics.checkNotNullParameter(collapsedStats, "collapsedStats");
        Intrinsics.checkNotNullParameter(favoritesStats, "favoritesStats");
        this.match = match;
        this.collapsedStats = collapsedStats;
        this.favoritesStats = favoritesStats;
        this.selectedFilters = selectedFilters;
        this.matchDetail = matchDetail;
    }

    /** The statistics without the match detail outcome. */
    public MatchDetailStatistics(T match, List<String> collapsedStats, List<String> favoritesStats, Map<String, Integer> selectedFilters) {
        this(match, collapsedStats, favoritesStats, selectedFilters, null);
    }

    /**
     * Default-argument entry point: bit 8 of defaultsMask nulls selectedFilters and bit 16 nulls
     * matchDetail, and other bits are ignored. For example, a mask of 24 drops both, which gives
     * the same result as the four-argument constructor called with a null filters map.
     */
    public MatchDetailStatistics(Object match, List collapsedStats, List favoritesStats, Map selectedFilters, Outcome matchDetail, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) match, collapsedStats, favoritesStats, (defaultsMask & 8) != 0 ? null : selectedFilters, (defaultsMask & 16) != 0 ? null : matchDetail);
    }

    public final List<String> getCollapsedStats() {
        return this.collapsedStats;
    }

    public final List<String> getFavoritesStats() {
        return this.favoritesStats;
    }

    /** The favourite stats, as the statistics controllers read them. */
    public final List<String> getSelectedFavoriteStats() {
        // Returns the very same list as getFavoritesStats, not a filtered copy.
        return this.favoritesStats;
    }

    public final T getMatch() {
        return this.match;
    }

    public final Outcome<MatchDetailModel> getMatchDetail() {
        return this.matchDetail;
    }

    public final Map<String, Integer> getSelectedFilters() {
        return this.selectedFilters;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchDetailStatistics)) {
            return false;
        }
        MatchDetailStatistics matchDetailStatistics = (MatchDetailStatistics) obj;
        // Compares field by field with null-safe equality; the type argument plays no part, so
        // only the stored values decide.
        return Intrinsics.areEqual(this.match, matchDetailStatistics.match)
                && Intrinsics.areEqual(this.collapsedStats, matchDetailStatistics.collapsedStats)
                && Intrinsics.areEqual(this.favoritesStats, matchDetailStatistics.favoritesStats)
                && Intrinsics.areEqual(this.selectedFilters, matchDetailStatistics.selectedFilters)
                && Intrinsics.areEqual(this.matchDetail, matchDetailStatistics.matchDetail);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination in which null fields add 0. With a null match, two
        // empty lists (hash 1 each) and null filters and outcome, the result is
        // ((1*31+1)*31+0)*31+0 = 30752.
        int hashCode = ((((((this.match == null ? 0 : this.match.hashCode()) * 31) + this.collapsedStats.hashCode()) * 31) + this.favoritesStats.hashCode()) * 31) + (this.selectedFilters == null ? 0 : this.selectedFilters.hashCode());
        Outcome outcome = this.matchDetail;
        return (hashCode * 31) + (outcome == null ? 0 : outcome.hashCode());
    }

    @Override
    public String toString() {
        return "MatchDetailStatistics(match=" + this.match + ", collapsedStats=" + this.collapsedStats + ", favoritesStats=" + this.favoritesStats + ", selectedFilters=" + this.selectedFilters + ", matchDetail=" + this.matchDetail + ")";
    }
}
