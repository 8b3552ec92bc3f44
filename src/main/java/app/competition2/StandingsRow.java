/*
 * Models one line of a competition table: a position, an optional rank flag, a name map, wins and
 * losses, optional tie and overtime counts, and two display switches. The subclasses in this
 * package add their own columns and build their equals and hashCode on top of this class, calling
 * super first. Equality and hashing cover every field except focus. Toggling focus therefore
 * leaves a row equal to its earlier state with the same hash, which keeps it findable in
 * hash-based collections.
 */
package app.competition2;

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public class StandingsRow {
    public static final int $stable = 8;
    private boolean displayRankFlag;
    private boolean focus;
    private int lost;
    private Integer lostOvertime;
    /**
     * Compared with Map.equals, so two distinct maps with the same entries give equal names; null
     * is allowed and hashes to 0.
     */
    private Map<String, String> name;
    private int rank;
    private RankFlag rankFlag;
    /**
     * Null means the row has no tie count, and isTiePossible is exactly that null check. A value
     * of 0 still means ties are possible but none happened.
     */
    private Integer tie;
    private int won;
    private Integer wonOvertime;

    public StandingsRow() {
        // Rows show their rank flag unless a caller turns it off. Focus starts false and the int
        // counts start at zero.
        displayRankFlag = true;
    }

    public Map<String, String> getName() {
        return this.name;
    }

    public int getRank() {
        return this.rank;
    }

    public RankFlag getRankFlag() {
        return this.rankFlag;
    }

    public Integer getTie() {
        return this.tie;
    }

    public boolean getDisplayRankFlag() {
        return this.displayRankFlag;
    }

    public boolean getFocus() {
        return this.focus;
    }

    public int getLost() {
        return this.lost;
    }

    public Integer getLostOvertime() {
        return this.lostOvertime;
    }

    public int getWon() {
        return this.won;
    }

    public Integer getWonOvertime() {
        return this.wonOvertime;
    }

    public boolean isTiePossible() {
        return getTie() != null;
    }

    public void setDisplayRankFlag(boolean displayRankFlag) {
        this.displayRankFlag = displayRankFlag;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setLostOvertime(Integer lostOvertime) {
        this.lostOvertime = lostOvertime;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankFlag(RankFlag rankFlag) {
        this.rankFlag = rankFlag;
    }

    public void setTie(Integer tie) {
        this.tie = tie;
    }

    public void setWon(int won) {
        this.won = won;
    }

    public void setWonOvertime(Integer wonOvertime) {
        this.wonOvertime = wonOvertime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StandingsRow)) {
            return false;
        }
        StandingsRow other = (StandingsRow) obj;
        if (getRank() != other.getRank()) {
            return false;
        }
        // Compared with !=, so two rank flag objects only match when they are the same instance or
        // both null.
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
        // As the last check, the result is whether lostOvertime matches, with two nulls counting
        // as equal.
        if (Intrinsics.areEqual(getLostOvertime(), other.getLostOvertime())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over the same fields equals uses, in the same order. Nulls add 0,
        // booleans add 1231 for true and 1237 for false, and boxed counts add their int value,
        // which equals Integer.hashCode. Example: rank 1 with a null flag gives (1*31+0)*31 = 961
        // before the name is mixed in.
        int rank = ((getRank() * 31) + (getRankFlag() != null ? getRankFlag().hashCode() : 0)) * 31;
        Map<String, String> name = getName();
        int hashCode = (((((rank + (name != null ? name.hashCode() : 0)) * 31) + Boolean.hashCode(getDisplayRankFlag())) * 31) + getWon()) * 31;
        int lost = (((hashCode + getLost()) * 31) + (getTie() != null ? getTie().intValue() : 0)) * 31;
        Integer wonOvertime = getWonOvertime();
        int intValue = (lost + (wonOvertime != null ? wonOvertime.intValue() : 0)) * 31;
        Integer lostOvertime = getLostOvertime();
        return intValue + (lostOvertime != null ? lostOvertime.intValue() : 0);
    }
}
