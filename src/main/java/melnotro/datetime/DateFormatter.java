/*
 * Formats a Joda-Time DateTime into separate time and date strings.
 */
package melnotro.datetime;

import org.joda.time.DateTime;

public interface DateFormatter {
    String formatTime(DateTime dateTime);

    String formatDate(DateTime dateTime);
}
