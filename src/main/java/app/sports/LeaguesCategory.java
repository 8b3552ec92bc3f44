/*
 * Bundles a name, a list of League entries and a Filter2 list, and gives the group value equality,
 * hashing and a string form built from all three fields.
 */
package app.sports;

import app.filter.Filter2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LeaguesCategory {
    public final String name;
    public final List<League> leagues;
    public final List<Filter2> filters;

    /**
     * All three arguments throw on null; both lists are kept by reference, so empty lists are
     * accepted and later changes to them appear here.
     */
    public LeaguesCategory(String name, List<League> leagues, List<Filter2> filters) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(leagues, "leagues");
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.name = name;
        this.leagues = leagues;
        this.filters = filters;
    }

    public final List<Filter2> getFilters() {
        return this.filters;
    }

    public final List<League> getLeagues() {
        return this.leagues;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeaguesCategory)) {
            return false;
        }
        LeaguesCategory leaguesCategory = (LeaguesCategory) other;
        if (!Intrinsics.areEqual(this.name, leaguesCategory.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leagues, leaguesCategory.leagues)) {
            return false;
        }
        return Intrinsics.areEqual(this.filters, leaguesCategory.filters);
    }

    @Override
    public int hashCode() {
        // Name, leagues and filters are folded in that order with multiplier 31; list hashes
        // depend on element order.
        return (((this.name.hashCode() * 31) + this.leagues.hashCode()) * 31) + this.filters.hashCode();
    }

    @Override
    public String toString() {
        return "LeaguesCategory(name=" + this.name + ", leagues=" + this.leagues + ", filters=" + this.filters + ")";
    }
}
