package melnotro.duel;

import cz.pelvalin.fortuna.utils.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Match details whose names and tournament text are keyed by language; the date and any map may be
 * null.
 */
public class MatchInfo {
    public static final int $stable = 8;
    private String date;
    private Map<String, String> homeName;
    private Map<String, String> awayName;
    private Map<String, String> tournamentInfo;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, ((MatchInfo) obj).date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeName, ((MatchInfo) obj).homeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awayName, ((MatchInfo) obj).awayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tournamentInfo, ((MatchInfo) obj).tournamentInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.date;
        int iHashCode = 0;
        // Folds date, homeName, awayName and tournamentInfo with multiplier 31 and 0 for null, the
        // same fields equals compares; all null gives 0.
        int iHashCode2 = (str == null ? 0 : str.hashCode()) * 31;
        Map<String, String> map = this.homeName;
        int iHashCode3 = (iHashCode2 + (map == null ? 0 : map.hashCode())) * 31;
        Map<String, String> map2 = this.awayName;
        int iHashCode4 = (iHashCode3 + (map2 == null ? 0 : map2.hashCode())) * 31;
        Map<String, String> map3 = this.tournamentInfo;
        if (map3 != null) {
            iHashCode = map3.hashCode();
        }
        return iHashCode4 + iHashCode;
    }

    /**
     * Returns null when the map is missing or has no entry for the language.
     */
    public final String getAwayName(String language) {
        Map<String, String> map = this.awayName;
        if (map != null) {
            return map.get(language);
        }
        return null;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDayMonth() {
        String str = this.date;
        if (str != null) {
            // Expects the date in "dd.MM.yyy" and keeps only day and month with a trailing dot.
            return TimeFormatter.INSTANCE.convertDatePattern(str, "dd.MM.yyy", "dd.MM.");
        }
        return null;
    }

    public final String getHomeName(String language) {
        Map<String, String> map = this.homeName;
        if (map != null) {
            return map.get(language);
        }
        return null;
    }

    public final String getTournamentInfo(String language) {
        Map<String, String> map = this.tournamentInfo;
        if (map != null) {
            return map.get(language);
        }
        return null;
    }

    public final String getYear() {
        String str = this.date;
        if (str != null) {
            // Same input pattern as getDayMonth; returns only the year part.
            return TimeFormatter.INSTANCE.convertDatePattern(str, "dd.MM.yyy", "yyy");
        }
        return null;
    }
}
