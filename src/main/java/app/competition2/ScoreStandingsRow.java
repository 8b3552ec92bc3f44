/*
 * Holds one standings row that adds a match count, points, an optional rating and a score text to
 * the shared row fields of StandingsRow. Callers create it with the no-argument constructor and
 * then fill it through the setters. equals and hashCode cover every field the base compares plus
 * the four added ones, so two distinct objects with the same values count as equal and hash alike.
 */
package app.competition2;

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ScoreStandingsRow extends StandingsRow {
    public static final int $stable = 8;
    private int matches;
    private int points;
    /**
     * Boxed so a missing rating can be null; equals treats two nulls as equal and hashCode adds 0
     * for null.
     */
    private Float rating;
    private String score;

    public ScoreStandingsRow() {
        // Score starts empty rather than null, and the setter rejects null, so getScore never
        // returns null and hashCode can call score.hashCode without a guard.
        this.score = "";
    }

    public final int getMatches() {
        return this.matches;
    }

    public final int getPoints() {
        return this.points;
    }

    public final Float getRating() {
        return this.rating;
    }

    public final String getScore() {
        return this.score;
    }

    public final void setMatches(int matches) {
        this.matches = matches;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

    public final void setRating(Float rating) {
        this.rating = rating;
    }

    public final void setScore(String score) {
        // Fails at once when given null, which keeps the non-null rule on score.
        Intrinsics.checkNotNullParameter(score, "<set-?>");
        this.score = score;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreStandingsRow)) {
            return false;
        }
        ScoreStandingsRow other = (ScoreStandingsRow) obj;
        // The base comparison already checks rank, flag, name, wins, losses and the optional
        // counts. A row that differs there stops here, and the later checks of those same getters
        // only confirm what it found.
        if (!super.equals(obj)) {
            return false;
        }
        if (this.matches != other.matches) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, other.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score, other.score)) {
            return false;
        }
        if (this.points != other.points) {
            return false;
        }
        if (getRank() != other.getRank()) {
            return false;
        }
        if (getRankFlag() != other.getRankFlag()) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), other.getName())) {
            return false;
        }
        if (getDisplayRankFlag() != other.getDisplayRankFlag()) {
            return false;
        }
        if (getWon() != other.getWon()) {
            return false;
        }
        if (getLost() != other.getLost()) {
            return false;
        }
        if (!Intrinsics.areEqual(getTie(), other.getTie())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWonOvertime(), other.getWonOvertime())) {
            return false;
        }
        if (Intrinsics.areEqual(getLostOvertime(), other.getLostOvertime())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds the fold with the base hash, then mixes in matches, rating, score and points, and
        // then the base fields again in the order equals checks them, multiplying by 31 between
        // steps. A null rating adds 0, and the int arithmetic wraps on overflow.
        int hashCode = ((super.hashCode() * 31) + this.matches) * 31;
        Float rating = this.rating;
        int pointsHash = (((((hashCode + (rating != null ? rating.hashCode() : 0)) * 31) + this.score.hashCode()) * 31) + this.points) * 31;
        int rank = (((pointsHash + getRank()) * 31) + (getRankFlag() != null ? getRankFlag().hashCode() : 0)) * 31;
        Map<String, String> name = getName();
        int tieHash = (((((((((rank + (name != null ? name.hashCode() : 0)) * 31) + Boolean.hashCode(getDisplayRankFlag())) * 31) + getWon()) * 31) + getLost()) * 31) + (getTie() != null ? getTie().intValue() : 0)) * 31;
        Integer wonOvertime = getWonOvertime();
        int wonOvertimeHash = (tieHash + (wonOvertime != null ? wonOvertime.intValue() : 0)) * 31;
        Integer lostOvertime = getLostOvertime();
        return wonOvertimeHash + (lostOvertime != null ? lostOvertime.intValue() : 0);
    }
}
