package app.datetime;

import org.joda.time.DateTime;

import melnotro.mz.m;

/**
 * Converts between Joda DateTime and its string form, in both directions.
 */
public final class DateTimeMapper {
    public static final int $stable = 0;

    public final String dateTimeToString(DateTime value) {
        m.l(value, "value");
        String value2 = value.toString();
        m.k(value2, "value.toString()");
        return value2;
    }

    /**
     * The Joda string constructor parses ISO-8601 text, so the output of dateTimeToString parses
     * back. Other text throws.
     */
    public final DateTime stringToDateTime(String value) {
        m.l(value, "value");
        return new DateTime(value);
    }
}
