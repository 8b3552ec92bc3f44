/*
 * Turns server-clock start times into local countdowns. setServerTime stores a server timestamp
 * and the device time of that call. getStartCountDown estimates the current server time as that
 * timestamp plus the device time elapsed since. toCountDownString formats the resulting gap as
 * minutes and seconds.
 */
package esport.to;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class CountDownTimer2 {
    public static final CountDownTimer2 INSTANCE = new CountDownTimer2();
    public static final int stable = 8;
    private static long sLocalTime;
    private static long sNextRequest;
    private static long sServerTime;

    private CountDownTimer2() {
    }

    /**
     * Returns the gap to the first start time, in array order, that is still ahead. For example, a
     * server time of 1000 set at device time 5000, with now at 5200 and a start of 1500, gives
     * 1500 - 1000 - 200 = 300. Returns zero when no start time is ahead or the array is empty.
     */
    public static long getStartCountDown(Long[] startTimes) {
        Intrinsics.checkNotNullParameter(startTimes, "startTimes");
        long currentTimeMillis = System.currentTimeMillis() - sLocalTime;
        for (Long startTime : startTimes) {
            long longValue = (startTime.longValue() - sServerTime) - currentTimeMillis;
            if (longValue > 0) {
                return longValue;
            }
        }
        return 0L;
    }

    public static void setServerTime(long serverTime) {
        sLocalTime = System.currentTimeMillis();
        sServerTime = serverTime;
    }

    public static String toCountDownString(long millis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long minutes = timeUnit.toMinutes(millis);
        // Seconds are what is left after whole minutes, and minutes are not capped at 60, so
        // 3,725,000 ms gives "62:05".
        long seconds = timeUnit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String timeString = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(timeString, "format(format, *args)");
        return timeString;
    }

    public final long getStartCountDown(long startTime) {
        return (startTime - sServerTime) - System.currentTimeMillis() + sLocalTime;
    }
}
