/*
 * Holds the display data for one sport or league row: ids, name, favourite flag, a preformatted
 * match count and an icon, with value-based equals, hashCode and toString over all six fields.
 */
package app.match.detail;

import melnotro.icon.ImageSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.sports.SportId;

public final class SportItemUi {

    public final ImageSource icon;
    public final boolean isFavourite;
    public final String leagueId;
    public final String matchesCount;
    public final String name;
    public final String sportId;

    /**
     * The marker is ignored; this form only forwards to the six-argument constructor.
     */
    public /* synthetic */ SportItemUi(String sportId, String leagueId, String name, boolean isFavourite, String matchesCount, ImageSource icon, DefaultConstructorMarker marker) {
        this(sportId, leagueId, name, isFavourite, matchesCount, icon);
    }

    public final ImageSource getIcon() {
        return this.icon;
    }

    public final String getSportId() {
        return this.sportId;
    }

    public final String getLeagueId() {
        return this.leagueId;
    }

    public final String getMatchesCount() {
        return this.matchesCount;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isFavourite() {
        return this.isFavourite;
    }

    /**
     * No null checks are made here; hashCode treats only leagueId as possibly null and calls
     * hashCode on the other reference fields directly.
     */
    public SportItemUi(String sportId, String leagueId, String name, boolean isFavourite, String matchesCount, ImageSource icon) {
        this.sportId = sportId;
        this.leagueId = leagueId;
        this.name = name;
        this.isFavourite = isFavourite;
        this.matchesCount = matchesCount;
        this.icon = icon;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportItemUi)) {
            return false;
        }
        SportItemUi sportItemUI = (SportItemUi) obj;
        // Any differing field, including the favourite flag, makes the items unequal; references
        // compare through Intrinsics.areEqual, so two nulls match.
        if (!Intrinsics.areEqual(this.sportId, sportItemUI.sportId) || !Intrinsics.areEqual(this.leagueId, sportItemUI.leagueId) || !Intrinsics.areEqual(this.name, sportItemUI.name) || this.isFavourite != sportItemUI.isFavourite || !Intrinsics.areEqual(this.matchesCount, sportItemUI.matchesCount) || !Intrinsics.areEqual(this.icon, sportItemUI.icon)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in the same order as equals checks them, multiplying by 31 between
        // each; a null leagueId adds 0.
        int sportIdHash = this.sportId.hashCode() * 31;
        String league = this.leagueId;
        int leagueIdHash = 0;
        if (league != null) {
            leagueIdHash = league.hashCode();
        }
        int hashCode = (((sportIdHash + leagueIdHash) * 31) + this.name.hashCode()) * 31;
        int favouriteHash = this.isFavourite ? 1 : 0;
        return ((((hashCode + favouriteHash) * 31) + this.matchesCount.hashCode()) * 31) + this.icon.hashCode();
    }

    public String toString() {
        // Prints the class as SportItemUI and sportId under the label id.
        return "SportItemUI(id=" + this.sportId + ", leagueId=" + this.leagueId + ", name=" + this.name + ", isFavourite=" + this.isFavourite + ", matchesCount=" + this.matchesCount + ", icon=" + this.icon + ")";
    }
}
