/*
 * Holds a named list of Sport entries, with equality, hashing and a string form based on the name
 * and the list.
 */
package app.sports;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SportsCategory {
    public final String name;
    public final List<Sport> sports;

    /**
     * Both arguments throw on null; the list may be empty and is stored by reference, not copied.
     */
    public SportsCategory(String name, List<Sport> sports) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sports, "sports");
        this.name = name;
        this.sports = sports;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Sport> getSports() {
        return this.sports;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SportsCategory)) {
            return false;
        }
        SportsCategory sportsCategory = (SportsCategory) other;
        if (!Intrinsics.areEqual(this.name, sportsCategory.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.sports, sportsCategory.sports);
    }

    @Override
    public int hashCode() {
        // The name hash times 31 plus the list hash; an empty list hashes to 1 by the List
        // contract, so an empty category named "A" hashes to 65 * 31 + 1 = 2016.
        return (this.name.hashCode() * 31) + this.sports.hashCode();
    }

    @Override
    public String toString() {
        return "SportsCategory(name=" + this.name + ", sports=" + this.sports + ")";
    }
}
