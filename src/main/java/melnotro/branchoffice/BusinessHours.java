package melnotro.branchoffice;

import cz.pelvalin.fortuna.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.util.TextFormatter;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

/**
 * Opening hours held as up to two ranges of "H:mm" strings. Any of the four may be null.
 */
public final class BusinessHours {
    /**
     * Three non-breaking spaces keep the two ranges on one line when shown.
     */
    public static final String AM_PM_JOIN = "\u00a0\u00a0\u00a0";
    private static final String BUSINESS_HOURS_TIME_FORMAT = "H:mm";
    public static final Companion Companion = new Companion(null);
    public static final String START_END_JOIN = "\u00a0-\u00a0";
    public static final int $stable = 8;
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
     * True when dateTime falls in either of the two pairs, (2,3) or (4,5).
     */
    private final boolean isTimeBetweenFourDates(DateTime dateTime, DateTime dateTime2, DateTime dateTime3, DateTime dateTime4, DateTime dateTime5) {
        return (dateTime.isAfter(dateTime2) && dateTime.isBefore(dateTime3)) || (dateTime.isAfter(dateTime4) && dateTime.isBefore(dateTime5));
    }

    private final boolean isTimeBetweenTwoDates(DateTime dateTime, DateTime dateTime2, DateTime dateTime3) {
        // an end before the start means the range runs past midnight
        return dateTime3 != null && dateTime3.isBefore(dateTime2) ? isTimeBetweenFourDates(dateTime, dateTime2, dateTime2 != null ? ExtensionsKt.withTime(dateTime2, 23, 59, 59) : null, ExtensionsKt.withTime(dateTime3, 0, 0, 0), dateTime3) : dateTime.isAfter(dateTime2) && dateTime.isBefore(dateTime3);
    }

    public static void isOpened$annotations() {
    }

    /**
     * Null or empty text yields null. Text the parser rejects with IllegalArgumentException also
     * yields null instead of propagating.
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
     * Both pairs complete gives 4 entries, and one complete pair gives 2. Otherwise the present
     * value of each half is used as one range. For example, amStart "8:00" and pmEnd "18:00" give
     * [8:00, 18:00]. If either half is absent or unparseable, the result is empty. Entries of the
     * 4 and 2 forms can still be null when a string fails to parse.
     */
    private final DateTime[] toDateTimeArray() {
        boolean hasAmRange;
        String str = this.amStart;
        boolean hasPmRange = false;
        if (str != null && this.amEnd != null) {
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
        // Each half falls back from start to end, so a lone end value acts as that half's bound.
        DateTime amTime = parseDateTime(this.amStart == null ? this.amEnd : this.amStart);
        DateTime pmTime = parseDateTime(this.pmStart == null ? this.pmEnd : this.pmStart);
        return (amTime == null || pmTime == null) ? new DateTime[0] : new DateTime[]{amTime, pmTime};
    }

    /**
     * Compares all four strings with null treated as equal to null. hashCode uses the same four strings.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean amStartDiffers;
        boolean amEndDiffers;
        boolean pmStartDiffers;
        boolean pmEndDiffers;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusinessHours)) {
            return false;
        }
        BusinessHours businessHours = (BusinessHours) obj;
        String str = this.amStart;
        if (str != null) {
            amStartDiffers = !Intrinsics.areEqual(str, businessHours.amStart);
        } else {
            amStartDiffers = businessHours.amStart != null;
        }
        if (!amStartDiffers) {
            String str2 = this.amEnd;
            if (str2 != null) {
                amEndDiffers = !Intrinsics.areEqual(str2, businessHours.amEnd);
            } else {
                amEndDiffers = businessHours.amEnd != null;
            }
            if (!amEndDiffers) {
                String str3 = this.pmStart;
                if (str3 != null) {
                    pmStartDiffers = !Intrinsics.areEqual(str3, businessHours.pmStart);
                } else {
                    pmStartDiffers = businessHours.pmStart != null;
                }
                if (!pmStartDiffers) {
                    String str4 = this.pmEnd;
                    if (str4 != null) {
                        pmEndDiffers = !Intrinsics.areEqual(str4, businessHours.pmEnd);
                    } else {
                        pmEndDiffers = businessHours.pmEnd != null;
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

    /**
     * The array length chooses the check. An empty array means closed.
     */
    public final boolean isOpened() {
        boolean opened;
        DateTime dateTime = (DateTime) org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DateTime.class), null, null);
        DateTime[] dateTimeArray = toDateTimeArray();
        if (dateTimeArray.length == 4) {
            opened = isTimeBetweenFourDates(dateTime, dateTimeArray[0], dateTimeArray[1], dateTimeArray[2], dateTimeArray[3]);
        } else if (dateTimeArray.length == 2) {
            opened = isTimeBetweenTwoDates(dateTime, dateTimeArray[0], dateTimeArray[1]);
        } else {
            return false;
        }
        return opened;
    }

    public final void setAmEnd(String str) {
        this.amEnd = str;
    }

    public final void setAmStart(String str) {
        this.amStart = str;
    }

    public final void setPmEnd(String str) {
        this.pmEnd = str;
    }

    public final void setPmStart(String str) {
        this.pmStart = str;
    }

    @Override
    public String toString() {
        // Two parts are joined with AM_PM_JOIN. With one part that part is returned alone, and
        // with none the result is "".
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
     * Returns one string per range: 2 for a four-entry array, 1 for a two-entry array, none
     * otherwise. A null DateTime passes null into joinNonEmpty for that side.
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
                DateTime dateTime = dateTimeArray[0];
                String str = null;
                String amStartText = dateTime != null ? dateTime.toString(BUSINESS_HOURS_TIME_FORMAT) : null;
                DateTime dateTime2 = dateTimeArray[1];
                strArr[0] = textFormatter.joinNonEmpty(amStartText, dateTime2 != null ? dateTime2.toString(BUSINESS_HOURS_TIME_FORMAT) : null, START_END_JOIN);
                DateTime dateTime3 = dateTimeArray[2];
                String pmStartText = dateTime3 != null ? dateTime3.toString(BUSINESS_HOURS_TIME_FORMAT) : null;
                DateTime dateTime4 = dateTimeArray[3];
                if (dateTime4 != null) {
                    str = dateTime4.toString(BUSINESS_HOURS_TIME_FORMAT);
                }
                strArr[1] = textFormatter.joinNonEmpty(pmStartText, str, START_END_JOIN);
            }
        } else {
            strArr = new String[1];
            TextFormatter textFormatter2 = TextFormatter.INSTANCE;
            DateTime dateTime5 = dateTimeArray[0];
            String str2 = null;
            String startText = dateTime5 != null ? dateTime5.toString(BUSINESS_HOURS_TIME_FORMAT) : null;
            DateTime dateTime6 = dateTimeArray[1];
            if (dateTime6 != null) {
                str2 = dateTime6.toString(BUSINESS_HOURS_TIME_FORMAT);
            }
            strArr[0] = textFormatter2.joinNonEmpty(startText, str2, START_END_JOIN);
        }
        return strArr;
    }
}
