/*
 * Turns a live game-time text and a sport name into the percentage of regular playing time
 * elapsed. calculate maps the sport to a slug, takes its duration from getSportDuration, and gets
 * a minute through parseMinuteForSport. For "ice_hockey" and "basketball", that minute combines a
 * period count from parseHalfNumber with a minute from parseMinuteFromTime, using 20- and
 * 12-minute periods. Other slugs use the parsed minute as it is. Unknown sports and unreadable
 * times give null.
 */
package melnotro.sport;

import kotlin.jvm.internal.Intrinsics;
import melnotro.scoring.ScoreCalculator;
import kotlin.ranges.RangesKt;
import app.util.SportSlugMapper;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class GameProgressCalculator implements ScoreCalculator {

    /**
     * Computes periodCount * 12 + 12 - minute, with a missing minute counting as 0. For example,
     * "3. - 5" gives period 2 and minute 5, so 24 + 12 - 5 = 31. Null when no period number is
     * found.
     */
    public final Integer parseRemainingMinutes(String gameTime) {
        Integer period = parseHalfNumber(gameTime);
        if (period != null) {
            int periodCount = period.intValue();
            Integer minute = parseMinuteFromTime(gameTime);
            return Integer.valueOf(periodCount * 12 + 12 - (minute != null ? minute.intValue() : 0));
        }
        return null;
    }

    // Number of periods already finished, taken from the digits before the first ".".
    public final Integer parseHalfNumber(String gameTime) {
        CharSequence period = (String) CollectionsKt.first(StringsKt.split(gameTime, new String[]{"."}, false, 0));
        if (period == null) {
            period = "";
        }
        StringBuilder builder = new StringBuilder();
        int length = period.length();
        for (int i = 0; i < length; i++) {
            char ch = period.charAt(i);
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        String digits = builder.toString();
        Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
        Integer parsed = StringsKt.toIntOrNull(digits);
        if (parsed != null) {
            int number = parsed.intValue();
            // Period numbers 1 and 0 both count as 0 finished; for example, "3. period" yields 3
            // and returns 2. Text without digits, or digits too long for an int, gives null.
            return number > 1 ? Integer.valueOf(number - 1) : Integer.valueOf(0);
        }
        return null;
    }

    /**
     * Chooses a format by the first separator found, checked in the order "-", ",", ";"; text with
     * none of them gives null.
     */
    public final Integer parseMinuteFromTime(String gameTime) {
        Integer minute = null;
        CharSequence part = "";
        if (StringsKt.contains(gameTime, "-", false)) {
            // After "-", the last segment is read only if it has no ":"; for example, "2. half -
            // 67'" gives 67. A segment with ":" or without digits leaves the result null.
            String lastPart = (String) CollectionsKt.last(StringsKt.split(gameTime, new String[]{"-"}, false, 0));
            if (lastPart != null) {
                part = lastPart;
            }
            if (!StringsKt.contains(part, ":", false)) {
                StringBuilder builder = new StringBuilder();
                int length = part.length();
                for (int i = 0; i < length; i++) {
                    char ch = part.charAt(i);
                    if (Character.isDigit(ch)) {
                        builder.append(ch);
                    }
                }
                String digits = builder.toString();
                Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                minute = StringsKt.toIntOrNull(digits);
            }
        } else if (StringsKt.contains(gameTime, ",", false)) {
            String lastPart = (String) CollectionsKt.last(StringsKt.split(gameTime, new String[]{","}, false, 0));
            // After ",", only the text before the first ":" counts; for example, "1. half, 12:30"
            // gives 12. No digits gives 0 rather than null.
            String firstPart = (String) CollectionsKt.first(StringsKt.split(lastPart == null ? "" : lastPart, new String[]{":"}, false, 0));
            if (firstPart != null) {
                part = firstPart;
            }
            StringBuilder builder = new StringBuilder();
            int length = part.length();
            for (int i = 0; i < length; i++) {
                char ch = part.charAt(i);
                if (Character.isDigit(ch)) {
                    builder.append(ch);
                }
            }
            String digits = builder.toString();
            Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
            Integer parsed = StringsKt.toIntOrNull(digits);
            minute = Integer.valueOf(parsed != null ? parsed.intValue() : 0);
        } else if (StringsKt.contains(gameTime, ";", false)) {
            // After ";", all digits of the last segment are joined into one number, and none gives
            // 0.
            String lastPart = (String) CollectionsKt.last(StringsKt.split(gameTime, new String[]{";"}, false, 0));
            if (lastPart != null) {
                part = lastPart;
            }
            StringBuilder builder = new StringBuilder();
            int length = part.length();
            for (int i = 0; i < length; i++) {
                char ch = part.charAt(i);
                if (Character.isDigit(ch)) {
                    builder.append(ch);
                }
            }
            String digits = builder.toString();
            Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
            Integer parsed = StringsKt.toIntOrNull(digits);
            minute = Integer.valueOf(parsed != null ? parsed.intValue() : 0);
        }
        return minute;
    }

    /**
     * "ice_hockey" goes to the 20-minute-period formula and "basketball" to the 12-minute one; any
     * other slug, including null, uses parseMinuteFromTime directly.
     */
    public final Integer parseMinuteForSport(String gameTime, String sportSlug) {
        if (Intrinsics.areEqual(sportSlug, "ice_hockey")) {
            return parseBasketballMinute(gameTime);
        }
        if (Intrinsics.areEqual(sportSlug, "basketball")) {
            return parseRemainingMinutes(gameTime);
        }
        return parseMinuteFromTime(gameTime);
    }

    /**
     * Computes periodCount * 20 + 20 - minute, with a missing minute counting as 0. For example,
     * "2. - 8" gives period 1, so 20 + 20 - 8 = 32. Null when no period number is found.
     */
    public final Integer parseBasketballMinute(String gameTime) {
        int minute;
        Integer result = null;
        Integer period = parseHalfNumber(gameTime);
        if (period != null) {
            int periodCount = period.intValue();
            Integer parsedMinute = parseMinuteFromTime(gameTime);
            if (parsedMinute != null) {
                minute = parsedMinute.intValue();
            } else {
                minute = 0;
            }
            if (periodCount >= 0) {
                result = Integer.valueOf(((periodCount * 20) + 20) - minute);
            }
        }
        return result;
    }

    // Regular playing time in minutes for the given sport.
    public final Integer getSportDuration(String sportSlug) {
        if (sportSlug != null) {
            switch (sportSlug) {
                case "futsal":
                    return 40;
                case "ice_hockey":
                    return 60;
                case "american_football":
                    return 60;
                case "handball":
                    return 60;
                case "rugby":
                    return 80;
                case "football":
                    return 90;
                case "basketball":
                    return 48;
                case "football_matchday":
                    return 90;
                default:
                    break;
            }
        }
        // Slugs not listed, and null, give null, which makes calculate return null.
        return null;
    }

    @Override
    public Integer calculate(String sport, String gameTime) {
        Intrinsics.checkNotNullParameter(gameTime, "gameTime");
        String sportSlug = SportSlugMapper.INSTANCE.toSportSlug(sport);
        Integer sportDuration = getSportDuration(sportSlug);
        if (sportDuration == null) {
            return null;
        }
        int duration = sportDuration.intValue();
        Integer parsedMinute = parseMinuteForSport(gameTime, sportSlug);
        if (parsedMinute != null) {
            int minute = parsedMinute.intValue();
            // For "ice_hockey", a minute beyond the duration is replaced by the duration itself,
            // giving a share of 1; for example, 32 of 60 gives 0.533. Other sports divide the
            // minute directly, as in football 67 / 90 = 0.744. The cap below turns any share above
            // 1 into 100.
            float share = (float) (Intrinsics.areEqual(sportSlug, "ice_hockey") ? duration - minute < 0 ? duration : minute : minute) / duration;
            // The cast truncates toward zero, so 0.333 becomes 33 before RangesKt.coerceAtMost is applied.
            return Integer.valueOf(RangesKt.coerceAtMost((int) (share * 100), 100));
        }
        return null;
    }
}
