/*
 * Holds the display state of one live match card. It carries ids, badge and label settings, an int
 * for the favorite icon and a stream flag. It also carries the two LiveCompetitor sides, a
 * CompetitionDetail, the market count text, an optional progress value, the odds matrix states and
 * the chip texts. Apart from sportId and progress, every reference field must be non-null. Every
 * field is final, and instances compare, hash and print by all thirteen of them.
 */
package app.live2;

import kotlin.jvm.internal.Intrinsics;
import melnotro.odds2.OddMatrixState;

import java.util.List;

public final class LiveMatch2 {
    public final CompetitionDetail competitionDetail;
    public final List<String> chips;
    public final String id;
    public final int isFavoriteIconRes;
    public final LiveCompetitor firstCompetitor;
    public final String liveLabel;
    public final String marketCounts;
    public final List<OddMatrixState> oddMatrixState;
    /**
     * May be null because the constructor does not check it; a null value hashes as 0.
     */
    public final Float progress;
    public final LiveCompetitor secondCompetitor;
    public final boolean showLiveBadge;
    public final String sportId;
    public final boolean streamAvailable;

    /**
     * Checks the eight required references before assigning anything. sportId and progress may be
     * null, and the three primitives need no check.
     */
    public LiveMatch2(String id, String sportId, boolean showLiveBadge, String liveLabel, int isFavoriteIconRes, boolean streamAvailable, LiveCompetitor firstCompetitor, LiveCompetitor secondCompetitor, CompetitionDetail competitionDetail, String marketCounts, Float progress, List<OddMatrixState> oddMatrixState, List<String> chips) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(liveLabel, "liveLabel");
        Intrinsics.checkNotNullParameter(firstCompetitor, "firstCompetitor");
        Intrinsics.checkNotNullParameter(secondCompetitor, "secondCompetitor");
        Intrinsics.checkNotNullParameter(competitionDetail, "competitionDetail");
        Intrinsics.checkNotNullParameter(marketCounts, "marketCounts");
        Intrinsics.checkNotNullParameter(oddMatrixState, "oddMatrixState");
        Intrinsics.checkNotNullParameter(chips, "chips");
        this.id = id;
        this.sportId = sportId;
        this.showLiveBadge = showLiveBadge;
        this.liveLabel = liveLabel;
        this.isFavoriteIconRes = isFavoriteIconRes;
        this.streamAvailable = streamAvailable;
        this.firstCompetitor = firstCompetitor;
        this.secondCompetitor = secondCompetitor;
        this.competitionDetail = competitionDetail;
        this.marketCounts = marketCounts;
        this.progress = progress;
        this.oddMatrixState = oddMatrixState;
        this.chips = chips;
    }

    public final List<String> getChips() {
        return this.chips;
    }

    public final CompetitionDetail getCompetitionDetail() {
        return this.competitionDetail;
    }

    public final LiveCompetitor getFirstCompetitor() {
        return this.firstCompetitor;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLiveLabel() {
        return this.liveLabel;
    }

    public final String getMarketCounts() {
        return this.marketCounts;
    }

    public final List<OddMatrixState> getOddMatrixState() {
        return this.oddMatrixState;
    }

    public final Float getProgress() {
        return this.progress;
    }

    public final LiveCompetitor getSecondCompetitor() {
        return this.secondCompetitor;
    }

    public final boolean getShowLiveBadge() {
        return this.showLiveBadge;
    }

    public final String getSportId() {
        return this.sportId;
    }

    public final boolean getStreamAvailable() {
        return this.streamAvailable;
    }

    public int hashCode() {
        // Starts from the id hash and folds in the fields in constructor order, multiplying by 31
        // before each next field.
        int result = this.id.hashCode() * 31;
        String sportId = this.sportId;
        // A null sportId adds 0. With an id hash of 5 and a null sportId, the running result is (5
        // * 31 + 0) * 31 = 4805.
        result = (result + (sportId == null ? 0 : sportId.hashCode())) * 31;
        // Booleans count as 1 for true and 0 for false; streamAvailable below is folded in the
        // same way.
        int showLiveBadgeHash = this.showLiveBadge ? 1 : 0;
        result = (((result + showLiveBadgeHash) * 31 + this.liveLabel.hashCode()) * 31 + this.isFavoriteIconRes) * 31;
        int streamAvailableHash = this.streamAvailable ? 1 : 0;
        result = (((((result + streamAvailableHash) * 31 + this.firstCompetitor.hashCode()) * 31 + this.secondCompetitor.hashCode()) * 31 + this.competitionDetail.hashCode()) * 31 + this.marketCounts.hashCode()) * 31;
        Float progress = this.progress;
        // The list fields hash through their own hashCode, so lists with equal contents give equal
        // hashes whatever the list class, as the java.util.List contract requires.
        return ((result + (progress != null ? progress.hashCode() : 0)) * 31 + this.oddMatrixState.hashCode()) * 31 + this.chips.hashCode();
    }

    public String toString() {
        return "LiveMatch(id=" + this.id + ", sportId=" + this.sportId + ", showLiveBadge=" + this.showLiveBadge + ", liveLabel=" + this.liveLabel + ", isFavoriteIconRes=" + this.isFavoriteIconRes + ", streamAvailable=" + this.streamAvailable + ", firstCompetitor=" + this.firstCompetitor + ", secondCompetitor=" + this.secondCompetitor + ", competitionDetail=" + this.competitionDetail + ", marketCounts=" + this.marketCounts + ", progress=" + this.progress + ", oddMatrixState=" + this.oddMatrixState + ", chips=" + this.chips + ")";
    }

    /**
     * Accessor for the int field of the same name; it returns the stored int, not a boolean.
     */
    public final int isFavoriteIconRes() {
        return this.isFavoriteIconRes;
    }

    /**
     * Returns true for the same object and false for null or any non-LiveMatch2. Otherwise all
     * thirteen fields must match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LiveMatch2)) {
                return false;
            }
            LiveMatch2 liveMatch2 = (LiveMatch2) obj;
            // Primitives compare with != and references with areEqual, so progress uses
            // Float.equals, under which NaN equals NaN and 0.0f differs from -0.0f.
            if (!Intrinsics.areEqual(this.id, liveMatch2.id) || !Intrinsics.areEqual(this.sportId, liveMatch2.sportId) || this.showLiveBadge != liveMatch2.showLiveBadge || !Intrinsics.areEqual(this.liveLabel, liveMatch2.liveLabel) || this.isFavoriteIconRes != liveMatch2.isFavoriteIconRes || this.streamAvailable != liveMatch2.streamAvailable || !Intrinsics.areEqual(this.firstCompetitor, liveMatch2.firstCompetitor) || !Intrinsics.areEqual(this.secondCompetitor, liveMatch2.secondCompetitor) || !Intrinsics.areEqual(this.competitionDetail, liveMatch2.competitionDetail) || !Intrinsics.areEqual(this.marketCounts, liveMatch2.marketCounts) || !Intrinsics.areEqual(this.progress, liveMatch2.progress) || !Intrinsics.areEqual(this.oddMatrixState, liveMatch2.oddMatrixState) || !Intrinsics.areEqual(this.chips, liveMatch2.chips)) {
                return false;
            }
        }
        return true;
    }
}
