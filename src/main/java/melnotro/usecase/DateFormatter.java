/*
 * Contract that renders a Joda DateTime as text using a pattern the caller supplies.
 */
package melnotro.usecase;

import org.joda.time.DateTime;

public interface DateFormatter {
    String format(DateTime dateTime, String pattern);
}
