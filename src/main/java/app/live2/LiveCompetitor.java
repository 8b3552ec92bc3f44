package app.live2;

import melnotro.icon.ImageSource;
import melnotro.mz.f;
import melnotro.mz.m;
import melnotro.xz.b;

public final class LiveCompetitor {
    public static final Companion Companion = new Companion(null);
    public final ImageSource icon;
    public final b<String> gamePeriodsScore;
    public final String name;
    public final int redCardsCount;
    public final String score;

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }
    }

    /**
     * redCardsCount has no range check, so a negative value is stored as given. The other
     * arguments are used unguarded in hashCode and must be non-null.
     */
    public LiveCompetitor(String name, ImageSource icon, String score, int redCardsCount, b<String> gamePeriodsScore) {
        m.l(name, "name");
        m.l(icon, "icon");
        m.l(score, "score");
        m.l(gamePeriodsScore, "gamePeriodsScore");
        this.name = name;
        this.icon = icon;
        this.score = score;
        this.redCardsCount = redCardsCount;
        this.gamePeriodsScore = gamePeriodsScore;
    }

    public final b<String> getGamePeriodsScore() {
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

    /**
     * redCardsCount goes into the hash as its plain int value. The other four fields use their own
     * hashCode.
     */
    public int hashCode() {
        return (((((((this.name.hashCode() * 31) + this.icon.hashCode()) * 31) + this.score.hashCode()) * 31) + this.redCardsCount) * 31) + this.gamePeriodsScore.hashCode();
    }

    public String toString() {
        return "LiveCompetitor(name=" + this.name + ", icon=" + this.icon + ", score=" + this.score + ", redCardsCount=" + this.redCardsCount + ", gamePeriodsScore=" + this.gamePeriodsScore + ")";
    }

    /**
     * Equal only when name, icon, score, red card count and period scores all match. The check
     * stops at the first difference.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LiveCompetitor)) {
                return false;
            }
            LiveCompetitor liveCompetitor = (LiveCompetitor) obj;
            if (!m.g(this.name, liveCompetitor.name) || !m.g(this.icon, liveCompetitor.icon) || !m.g(this.score, liveCompetitor.score) || this.redCardsCount != liveCompetitor.redCardsCount || !m.g(this.gamePeriodsScore, liveCompetitor.gamePeriodsScore)) {
                return false;
            }
        }
        return true;
    }
}
