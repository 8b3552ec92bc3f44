/*
 * Holds one standings row that adds a streak text to the shared StandingsRow fields. equals
 * requires the other object to be a StreakStandingsRow and to pass the base comparison, then
 * compares the streak. hashCode starts from the base hash and folds in the streak and the base
 * fields again, so equal rows give equal hashes.
 */
package app.competition2;

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class StreakStandingsRow extends StandingsRow {
    public static final int $stable = 8;
    private String streak;

    public StreakStandingsRow() {
        // Streak starts empty and the setter rejects null, so hashCode never calls streak.hashCode
        // on null.
        this.streak = "";
    }

    public final String getStreak() {
        return this.streak;
    }

    public final void setStreak(String streak) {
        Intrinsics.checkNotNullParameter(streak, "<set-?>");
        this.streak = streak;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // From this side, a plain StandingsRow or a ScoreStandingsRow never equals a streak row,
        // whatever its fields.
        if (!(obj instanceof StreakStandingsRow)) {
            return false;
        }
        StreakStandingsRow other = (StreakStandingsRow) obj;
        if (!super.equals(obj)) {
            return false;
        }
        // Compared with String.equals through the null-safe helper, so any difference in case or
        // spacing makes the rows unequal.
        if (!Intrinsics.areEqual(this.streak, other.streak)) {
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
        // Example with an empty streak: "".hashCode() is 0, so this step is super.hashCode() times
        // 961, plus rank, times 31. All of the arithmetic wraps on int overflow.
        int hashCode = ((((super.hashCode() * 31) + this.streak.hashCode()) * 31) + getRank()) * 31;
        int rankFlagHash = (hashCode + (getRankFlag() != null ? getRankFlag().hashCode() : 0)) * 31;
        Map<String, String> name = getName();
        int lostHash = (((((((rankFlagHash + (name != null ? name.hashCode() : 0)) * 31) + Boolean.hashCode(getDisplayRankFlag())) * 31) + getWon()) * 31) + getLost()) * 31;
        Integer tie = getTie();
        int tieHash = (lostHash + (tie != null ? tie.intValue() : 0)) * 31;
        Integer wonOvertime = getWonOvertime();
        int wonOvertimeHash = (tieHash + (wonOvertime != null ? wonOvertime.intValue() : 0)) * 31;
        Integer lostOvertime = getLostOvertime();
        return wonOvertimeHash + (lostOvertime != null ? lostOvertime.intValue() : 0);
    }
}
