/*
 * Single-method contract that renders a Joda-Time DateTime as a String.
 */
package melnotro.prematchbetslip;

import org.joda.time.DateTime;

public interface DateFormatter {
    String format(DateTime dateTime);
}
