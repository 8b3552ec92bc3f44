/*
 * Turns a Joda DateTime into its ISO-8601 toString text and parses such text back with the
 * DateTime string constructor; a null input fails Kotlin's parameter checks.
 */
package app.datetime;

import org.joda.time.DateTime;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimeMapper {
    public static final int $stable = 0;

    public final String dateTimeToString(DateTime value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String value2 = value.toString();
        Intrinsics.checkNotNullExpressionValue(value2, "value.toString()");
        return value2;
    }

    public final DateTime stringToDateTime(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new DateTime(value);
    }
}
