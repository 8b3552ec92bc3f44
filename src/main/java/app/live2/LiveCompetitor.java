/*
 * Holds one side of a live match: its name, icon, score, red-card count and per-period scores, all
 * non-null. Besides the plain getters it offers getBinderData, getRedCards and getPeriodScoreList,
 * which return the same fields as getIcon, getRedCardsCount and getGamePeriodsScore. Equality and
 * hashing cover all five fields.
 */
package app.live2;

import melnotro.icon.ImageSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class LiveCompetitor {
    /**
     * Single instance created at class load; Companion has no members besides its constructors.
     */
    public static final Companion Companion = new Companion(null);
    public final ImageSource icon;
    public final ImmutableList<String> gamePeriodsScore;
    public final String name;
    public final int redCardsCount;
    public final String score;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each reference argument is null-checked before any field is set. redCardsCount is a
     * primitive and accepts any int, negatives included.
     */
    public LiveCompetitor(String name, ImageSource icon, String score, int redCardsCount, ImmutableList<String> gamePeriodsScore) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(score, "score");
        Intrinsics.checkNotNullParameter(gamePeriodsScore, "gamePeriodsScore");
        this.name = name;
        this.icon = icon;
        this.score = score;
        this.redCardsCount = redCardsCount;
        this.gamePeriodsScore = gamePeriodsScore;
    }

    public final ImmutableList<String> getGamePeriodsScore() {
        return this.gamePeriodsScore;
    }

    public final ImageSource getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRedCardsCount() {
        return this.redCardsCount;
    }

    public final String getScore() {
        return this.score;
    }

    // The names the live match card reads.

    public final ImageSource getBinderData() {
        return this.icon;
    }

    public final int getRedCards() {
        return this.redCardsCount;
    }

    public final ImmutableList<String> getPeriodScoreList() {
        return this.gamePeriodsScore;
    }

    public int hashCode() {
        // Adds redCardsCount directly as its own hash. With the other four hashes at 0, a count of
        // 2 gives (0 + 2) * 31 + 0 = 62.
        return (((((((this.name.hashCode() * 31) + this.icon.hashCode()) * 31) + this.score.hashCode()) * 31) + this.redCardsCount) * 31) + this.gamePeriodsScore.hashCode();
    }

    public String toString() {
        return "LiveCompetitor(name=" + this.name + ", icon=" + this.icon + ", score=" + this.score + ", redCardsCount=" + this.redCardsCount + ", gamePeriodsScore=" + this.gamePeriodsScore + ")";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LiveCompetitor)) {
                return false;
            }
            LiveCompetitor liveCompetitor = (LiveCompetitor) obj;
            // Compares the int count with != and the other fields through areEqual, returning
            // false at the first mismatch.
            if (!Intrinsics.areEqual(this.name, liveCompetitor.name) || !Intrinsics.areEqual(this.icon, liveCompetitor.icon) || !Intrinsics.areEqual(this.score, liveCompetitor.score) || this.redCardsCount != liveCompetitor.redCardsCount || !Intrinsics.areEqual(this.gamePeriodsScore, liveCompetitor.gamePeriodsScore)) {
                return false;
            }
        }
        return true;
    }
}
