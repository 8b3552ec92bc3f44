/*
 * Describes a league entry with two identifiers, a name, an icon number, a favourite flag, a match
 * count, an order value and a list of Filter2 filters. The id is compared, hashed and printed
 * through LeagueId's static helpers, which treat it as a plain string but print it wrapped as
 * LeagueId(value=...). Equality covers all eight fields.
 */
package app.sports;

import app.filter.Filter2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class League {
    public final List<Filter2> filters;
    public final String id;
    public final int icon;
    public final boolean isFavourite;
    public final String leagueId;
    public final String name;
    public final int matchesCount;
    public final int order;

    /**
     * No argument is checked for null here, yet hashCode calls hashCode on id, name and filters
     * directly, so those three must be non-null for an instance to be hashed; leagueId may be
     * null.
     */
    public League(String id, String leagueId, String name, int icon, boolean isFavourite, int matchesCount, int order, List<Filter2> filters) {
        this.id = id;
        this.leagueId = leagueId;
        this.name = name;
        this.icon = icon;
        this.isFavourite = isFavourite;
        this.matchesCount = matchesCount;
        this.order = order;
        this.filters = filters;
    }

    public final List<Filter2> getFilters() {
        return this.filters;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrder() {
        return this.order;
    }

    public final boolean isFavourite() {
        return this.isFavourite;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof League)) {
            return false;
        }
        League league = (League) other;
        // LeagueId.equals_impl0 is a null-safe string comparison, so this acts like
        // Intrinsics.areEqual on the ids.
        if (!LeagueId.equals_impl0(this.id, league.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leagueId, league.leagueId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, league.name)) {
            return false;
        }
        if (this.icon != league.icon) {
            return false;
        }
        if (this.isFavourite != league.isFavourite) {
            return false;
        }
        if (this.matchesCount != league.matchesCount) {
            return false;
        }
        if (this.order != league.order) {
            return false;
        }
        return Intrinsics.areEqual(this.filters, league.filters);
    }

    @Override
    public int hashCode() {
        int idHash = LeagueId.hashCode_impl(this.id) * 31;
        String str = this.leagueId;
        // A null leagueId adds 0; icon, matchesCount and order are added as plain ints and the
        // favourite flag as 1 or 0.
        return ((((((((((((idHash + (str == null ? 0 : str.hashCode())) * 31) + this.name.hashCode()) * 31) + this.icon) * 31) + (this.isFavourite ? 1 : 0)) * 31) + this.matchesCount) * 31) + this.order) * 31) + this.filters.hashCode();
    }

    @Override
    public String toString() {
        return "League(id=" + LeagueId.toString_impl(this.id) + ", leagueId=" + this.leagueId + ", name=" + this.name + ", icon=" + this.icon + ", isFavourite=" + this.isFavourite + ", matchesCount=" + this.matchesCount + ", order=" + this.order + ", filters=" + this.filters + ")";
    }

    /**
     * The marker argument is ignored and every value passes straight to the main constructor.
     */
    public League(String id, String leagueId, String name, int icon, boolean isFavourite, int matchesCount, int order, List list, DefaultConstructorMarker marker) {
        this(id, leagueId, name, icon, isFavourite, matchesCount, order, list);
    }
}
