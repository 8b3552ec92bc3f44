/*
 * Holds three nullable texts for a live competition (info, actual and gameTime), with value
 * equality and hashing over all three.
 */
package app.live2;

import kotlin.jvm.internal.Intrinsics;

public final class CompetitionDetail {
    public final String actual;
    public final String gameTime;
    public final String info;

    public CompetitionDetail(String info, String actual, String gameTime) {
        this.info = info;
        this.actual = actual;
        this.gameTime = gameTime;
    }

    public final String getGameTime() {
        return this.gameTime;
    }

    /** The match time as the live match card shows it (its progress line). */
    public final String getProgress() {
        // Returns the same field as getGameTime, so the two never disagree.
        return this.gameTime;
    }

    /**
     * Null fields hash as 0, so an instance with all three fields null hashes to (0 * 31 + 0) * 31
     * + 0 = 0.
     */
    public int hashCode() {
        String info = this.info;
        int result = (info != null ? info.hashCode() : 0) * 31;
        String actual = this.actual;
        result = (result + (actual != null ? actual.hashCode() : 0)) * 31;
        String gameTime = this.gameTime;
        return result + (gameTime != null ? gameTime.hashCode() : 0);
    }

    public String toString() {
        return "CompetitionDetail(info=" + this.info + ", actual=" + this.actual + ", gameTime=" + this.gameTime + ")";
    }

    /**
     * Returns true for the same object, or for another CompetitionDetail whose three fields match
     * pairwise, where two nulls count as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompetitionDetail) {
                CompetitionDetail competitionDetail = (CompetitionDetail) obj;
                if (Intrinsics.areEqual(this.info, competitionDetail.info) && Intrinsics.areEqual(this.actual, competitionDetail.actual) && Intrinsics.areEqual(this.gameTime, competitionDetail.gameTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
