/*
 * Immutable UI model that pairs an ImageSource and a display name with an ImmutableList of
 * LeagueUi. The constructor rejects a null for any of the three values. That is why hashing and
 * equality can use the fields without null checks. The fields are public and final and also have
 * getters, so callers can read them either way.
 */
package melnotro.group;

import melnotro.icon.ImageSource;
import melnotro.matchdetail.LeagueUi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class GroupUi {
    public final ImageSource imageSource;
    public final ImmutableList<LeagueUi> leagues;
    public final String name;

    public GroupUi(ImageSource imageSource, String name, ImmutableList<LeagueUi> leagues) {
        // Each check throws on null before any field is set, so a half-built GroupUi is never
        // returned.
        Intrinsics.checkNotNullParameter(imageSource, "imageSource");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(leagues, "leagues");
        this.imageSource = imageSource;
        this.name = name;
        this.leagues = leagues;
    }

    public final ImageSource getImageSource() {
        return this.imageSource;
    }

    public final ImmutableList<LeagueUi> getLeagues() {
        return this.leagues;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupUi)) {
            return false;
        }
        GroupUi groupUi = (GroupUi) obj;
        if (!Intrinsics.areEqual(this.imageSource, groupUi.imageSource) || !Intrinsics.areEqual(this.name, groupUi.name) || !Intrinsics.areEqual(this.leagues, groupUi.leagues)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three hashes in declaration order of the constructor arguments, image,
        // name, then leagues, as (image * 31 + name) * 31 + leagues.
        return (((this.imageSource.hashCode() * 31) + this.name.hashCode()) * 31) + this.leagues.hashCode();
    }

    public String toString() {
        return "GroupUI(imageSource=" + this.imageSource + ", name=" + this.name + ", leagues=" + this.leagues + ")";
    }
}
