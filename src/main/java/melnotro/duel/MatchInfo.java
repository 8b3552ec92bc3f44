/*
 * Holds a match's date string and per-language maps of home name, away name and tournament info,
 * with value equality over all four fields. Each name getter looks up a language key in its map.
 * It returns null when the map is absent or lacks that key. The date helpers pass the stored date
 * to TimeFormatter with the input pattern dd.MM.yyy and an output pattern for either day-and-month
 * or year. They return null when no date is stored.
 */
package melnotro.duel;

import cz.pelvalin.fortuna.utils.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public class MatchInfo {
    public static final int $stable = 8;
    private String date;
    private Map<String, String> homeName;
    private Map<String, String> awayName;
    private Map<String, String> tournamentInfo;

    /**
     * Accepts any MatchInfo, subclasses included, and compares date and all three maps
     * null-safely. Two null fields count as equal.
     */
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

    /**
     * Folds the four fields in declaration order with multiplier 31, counting a null field as 0.
     * For example, with only the date set and hashing to 5: 5*31=155, then 155*31=4805, then
     * 4805*31=148955, plus 0 for the tournament gives 148955.
     */
    public int hashCode() {
        String date = this.date;
        int tournamentHash = 0;
        int dateHash = (date == null ? 0 : date.hashCode()) * 31;
        Map<String, String> homeName = this.homeName;
        int homeHash = (dateHash + (homeName == null ? 0 : homeName.hashCode())) * 31;
        Map<String, String> awayName = this.awayName;
        int awayHash = (homeHash + (awayName == null ? 0 : awayName.hashCode())) * 31;
        Map<String, String> tournamentInfo = this.tournamentInfo;
        if (tournamentInfo != null) {
            tournamentHash = tournamentInfo.hashCode();
        }
        return awayHash + tournamentHash;
    }

    /**
     * Null covers both a missing map and a language with no entry.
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

    /**
     * The output pattern keeps only day and month, with their trailing dots.
     */
    public final String getDayMonth() {
        String date = this.date;
        if (date != null) {
            return TimeFormatter.INSTANCE.convertDatePattern(date, "dd.MM.yyy", "dd.MM.");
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

    /**
     * Same source pattern as getDayMonth, but only the year part is requested.
     */
    public final String getYear() {
        String date = this.date;
        if (date != null) {
            return TimeFormatter.INSTANCE.convertDatePattern(date, "dd.MM.yyy", "yyy");
        }
        return null;
    }
}
