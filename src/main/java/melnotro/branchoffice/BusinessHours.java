/*
 * Holds a branch's opening hours as up to two time ranges stored as "H:mm" strings, and answers
 * whether the branch is open now and how to print the hours. Every check and every printout first
 * goes through toDateTimeArray, which uses parseDateTime to put the strings onto today's date and
 * returns four, two or zero DateTime values. isOpened takes the current time from the Koin root
 * scope and picks isTimeBetweenFourDates or isTimeBetweenTwoDates by that count, while
 * toStringArray and toString reformat the same values. The strings are plain mutable fields, so
 * every result follows whatever the setters last stored.
 */
package melnotro.branchoffice;

import cz.pelvalin.fortuna.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.util.TextFormatter;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

public final class BusinessHours {
    /**
     * Placed between the morning and the afternoon range in toString; it is three non-breaking
     * spaces, so text layout does not break a line inside the gap.
     */
    public static final String AM_PM_JOIN = "\u00a0\u00a0\u00a0";
    /**
     * One pattern serves both parsing and printing, so an input such as "08:05" comes back out of
     * toStringArray as "8:05".
     */
    private static final String BUSINESS_HOURS_TIME_FORMAT = "H:mm";
    public static final Companion Companion = new Companion(null);
    /**
     * Separates the start and end of one range, giving for example "8:00 - 12:00" with
     * non-breaking spaces around the dash.
     */
    public static final String START_END_JOIN = "\u00a0-\u00a0";
    public static final int $stable = 8;
    /**
     * Any of the four fields may be null or hold text that does not parse; toDateTimeArray decides
     * which of them are used.
     */
    private String amEnd;
    private String amStart;
    private String pmEnd;
    private String pmStart;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * True when time falls in either of the two pairs, (firstStart, firstEnd) or (secondStart, secondEnd).
     */
    private final boolean isTimeBetweenFourDates(DateTime time, DateTime firstStart, DateTime firstEnd, DateTime secondStart, DateTime secondEnd) {
        // Both bounds are exclusive, so a time equal to a start or an end counts as outside: a
        // range opening at 8:00 is not yet open at exactly 8:00:00.000.
        return (time.isAfter(firstStart) && time.isBefore(firstEnd)) || (time.isAfter(secondStart) && time.isBefore(secondEnd));
    }

    /**
     * Example with start 22:00 and end 2:00, both on today's date: 23:00 falls between start and
     * 23:59:59, and 1:00 falls between 0:00:00 and end, so both are inside, while 12:00 is in
     * neither piece. Otherwise, including when end is null, a single exclusive range check is
     * used.
     */
    private final boolean isTimeBetweenTwoDates(DateTime time, DateTime start, DateTime end) {
        // an end before the start means the range runs past midnight
        return end != null && end.isBefore(start) ? isTimeBetweenFourDates(time, start, start != null ? ExtensionsKt.withTime(start, 23, 59, 59) : null, ExtensionsKt.withTime(end, 0, 0, 0), end) : time.isAfter(start) && time.isBefore(end);
    }

    public static void isOpened$annotations() {
    }

    /**
     * Returns null for null or empty input and for text that does not match "H:mm"; otherwise, for
     * example "9:30", it gives today's date at 09:30:00.000 in the default time zone, so all
     * values share the current day.
     */
    private final DateTime parseDateTime(String time) {
        boolean isEmpty = true;
        if (time != null && time.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return null;
        }
        try {
            return new DateTime().withTime(new LocalTime(org.joda.time.format.DateTimeFormat.forPattern(BUSINESS_HOURS_TIME_FORMAT).parseLocalTime(time)));
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    /**
     * Both complete pairs give four values, and a single complete pair gives two, with AM before
     * PM. An entry can still be null when its string is empty or does not parse.
     */
    private final DateTime[] toDateTimeArray() {
        boolean hasAmRange;
        boolean hasPmRange = false;
        if (this.amStart != null && this.amEnd != null) {
            hasAmRange = true;
        } else {
            hasAmRange = false;
        }
        if (this.pmStart != null && this.pmEnd != null) {
            hasPmRange = true;
        }
        if (hasAmRange && hasPmRange) {
            return new DateTime[]{parseDateTime(this.amStart), parseDateTime(this.amEnd), parseDateTime(this.pmStart), parseDateTime(this.pmEnd)};
        }
        if (hasAmRange) {
            return new DateTime[]{parseDateTime(this.amStart), parseDateTime(this.amEnd)};
        }
        if (hasPmRange) {
            return new DateTime[]{parseDateTime(this.pmStart), parseDateTime(this.pmEnd)};
        }
        // With no complete pair, one AM value and one PM value form a single range; for example
        // amStart "8:00" and pmEnd "17:00", with the other two null, give [8:00, 17:00]. If either
        // side is missing or does not parse, the result is empty.
        DateTime amTime = parseDateTime(this.amStart == null ? this.amEnd : this.amStart);
        DateTime pmTime = parseDateTime(this.pmStart == null ? this.pmEnd : this.pmStart);
        return (amTime == null || pmTime == null) ? new DateTime[0] : new DateTime[]{amTime, pmTime};
    }

    /**
     * Compares all four strings with null treated as equal to null. hashCode uses the same four strings.
     */
    @Override
    public boolean equals(final Object other) {
        boolean amStartDiffers;
        boolean amEndDiffers;
        boolean pmStartDiffers;
        boolean pmEndDiffers;
        if (this == other) {
            return true;
        }
        if (!(other instanceof BusinessHours)) {
            return false;
        }
        BusinessHours hours = (BusinessHours) other;
        if (this.amStart != null) {
            amStartDiffers = !Intrinsics.areEqual(this.amStart, hours.amStart);
        } else {
            amStartDiffers = hours.amStart != null;
        }
        // The checks run in field order and stop at the first difference; any difference falls
        // through to the final return false.
        if (!amStartDiffers) {
            if (this.amEnd != null) {
                amEndDiffers = !Intrinsics.areEqual(this.amEnd, hours.amEnd);
            } else {
                amEndDiffers = hours.amEnd != null;
            }
            if (!amEndDiffers) {
                if (this.pmStart != null) {
                    pmStartDiffers = !Intrinsics.areEqual(this.pmStart, hours.pmStart);
                } else {
                    pmStartDiffers = hours.pmStart != null;
                }
                if (!pmStartDiffers) {
                    if (this.pmEnd != null) {
                        pmEndDiffers = !Intrinsics.areEqual(this.pmEnd, hours.pmEnd);
                    } else {
                        pmEndDiffers = hours.pmEnd != null;
                    }
                    return !pmEndDiffers;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.amStart, this.amEnd, this.pmStart, this.pmEnd);
    }

    public final String getAmEnd() {
        return this.amEnd;
    }

    public final String getAmStart() {
        return this.amStart;
    }

    public final String getPmEnd() {
        return this.pmEnd;
    }

    public final String getPmStart() {
        return this.pmStart;
    }

    public final boolean isOpened() {
        boolean opened;
        // The current time is looked up as a DateTime from the Koin root scope on every call
        // instead of being created here, so whatever instance is registered there is the time that
        // gets tested.
        DateTime now = (DateTime) org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DateTime.class), null, null);
        DateTime[] dateTimeArray = toDateTimeArray();
        // Only the two-value case gets the past-midnight handling; with four values each pair is
        // tested as a plain exclusive range. An empty array, meaning no usable hours, counts as
        // closed.
        if (dateTimeArray.length == 4) {
            opened = isTimeBetweenFourDates(now, dateTimeArray[0], dateTimeArray[1], dateTimeArray[2], dateTimeArray[3]);
        } else if (dateTimeArray.length == 2) {
            opened = isTimeBetweenTwoDates(now, dateTimeArray[0], dateTimeArray[1]);
        } else {
            return false;
        }
        return opened;
    }

    public final void setAmEnd(String amEnd) {
        this.amEnd = amEnd;
    }

    public final void setAmStart(String amStart) {
        this.amStart = amStart;
    }

    public final void setPmEnd(String pmEnd) {
        this.pmEnd = pmEnd;
    }

    public final void setPmStart(String pmStart) {
        this.pmStart = pmStart;
    }

    @Override
    public String toString() {
        // With more than one part the two ranges are joined, giving for example "8:00 - 12:00" and
        // "13:00 - 17:00" separated by AM_PM_JOIN. A single part is returned alone, and no parts
        // give an empty string.
        String[] parts = toStringArray();
        if (parts.length > 1) {
            return parts[0] + AM_PM_JOIN + parts[1];
        }
        if (parts.length == 1) {
            return parts[0];
        }
        return "";
    }

    /**
     * Follows toDateTimeArray: four values give two strings, two values give one, and anything
     * else gives none. Each DateTime is printed back in "H:mm", and null is passed to joinNonEmpty
     * wherever a value was missing or did not parse.
     */
    public final String[] toStringArray() {
        String[] strArr;
        DateTime[] dateTimeArray = toDateTimeArray();
        int length = dateTimeArray.length;
        if (length != 2) {
            if (length != 4) {
                strArr = new String[0];
            } else {
                strArr = new String[2];
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                DateTime amStart = dateTimeArray[0];
                String pmEndText = null;
                String amStartText = amStart != null ? amStart.toString(BUSINESS_HOURS_TIME_FORMAT) : null;
                DateTime amEnd = dateTimeArray[1];
                strArr[0] = textFormatter.joinNonEmpty(amStartText, amEnd != null ? amEnd.toString(BUSINESS_HOURS_TIME_FORMAT) : null, START_END_JOIN);
                DateTime pmStart = dateTimeArray[2];
                String pmStartText = pmStart != null ? pmStart.toString(BUSINESS_HOURS_TIME_FORMAT) : null;
                DateTime pmEnd = dateTimeArray[3];
                if (pmEnd != null) {
                    pmEndText = pmEnd.toString(BUSINESS_HOURS_TIME_FORMAT);
                }
                strArr[1] = textFormatter.joinNonEmpty(pmStartText, pmEndText, START_END_JOIN);
            }
        } else {
            strArr = new String[1];
            TextFormatter textFormatter = TextFormatter.INSTANCE;
            DateTime start = dateTimeArray[0];
            String endText = null;
            String startText = start != null ? start.toString(BUSINESS_HOURS_TIME_FORMAT) : null;
            DateTime end = dateTimeArray[1];
            if (end != null) {
                endText = end.toString(BUSINESS_HOURS_TIME_FORMAT);
            }
            strArr[0] = textFormatter.joinNonEmpty(startText, endText, START_END_JOIN);
        }
        return strArr;
    }
}
