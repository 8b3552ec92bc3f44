/*
 * Extends a match record with a score string, the winning side and the result for the preferred
 * side. equals and hashCode build on the parent's versions, then add these three fields and the
 * date read through getDate.
 */
package melnotro.duel;

import cz.pelvalin.fortuna.model.statistics.sport.enums.MatchSideType;
import cz.pelvalin.fortuna.model.statistics.sport.enums.ResultType;

import kotlin.jvm.internal.Intrinsics;

public final class MatchResultInfo extends MatchInfo {
    public static final int $stable = 0;
    private ResultType preferredSideResult;
    private String score;
    private MatchSideType winner;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another MatchResultInfo qualifies. The inherited date and maps must match before
        // the added fields are compared.
        if (!(obj instanceof MatchResultInfo) || !super.equals(obj)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score, ((MatchResultInfo) obj).score)) {
            return false;
        }
        // winner and preferredSideResult are compared by identity with !=, not with equals.
        if (this.winner != ((MatchResultInfo) obj).winner) {
            return false;
        }
        if (this.preferredSideResult != ((MatchResultInfo) obj).preferredSideResult) {
            return false;
        }
        if (!Intrinsics.areEqual(getDate(), ((MatchResultInfo) obj).getDate())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Continues the parent hash with multiplier 31 over score, winner, preferred result and
        // date, with null counting as 0. For example, a parent hash of 2 with the rest null gives
        // 62, then 1922, 59582, and finally 59582*31 = 1847042.
        int baseHash = super.hashCode() * 31;
        String score = this.score;
        MatchSideType winner = this.winner;
        ResultType preferredSideResult = this.preferredSideResult;
        int hash = ((((baseHash + (score == null ? 0 : score.hashCode())) * 31) + (winner == null ? 0 : winner.hashCode())) * 31) + (preferredSideResult == null ? 0 : preferredSideResult.hashCode());
        String date = getDate();
        return (hash * 31) + (date != null ? date.hashCode() : 0);
    }

    public final ResultType getPreferredSideResult() {
        return this.preferredSideResult;
    }

    public final String getScore() {
        return this.score;
    }

    public final MatchSideType getWinner() {
        return this.winner;
    }
}
