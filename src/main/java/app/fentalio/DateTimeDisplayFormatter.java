/*
 * Formats a Joda DateTime for display as a trimmed day.month.year date and a 24-hour time, joined
 * by a vertical bar.
 */
package app.fentalio;

import cz.pelvalin.fortuna.utils.TimeFormatter;

import melnotro.prematchbetslip.DateFormatter;

import kotlin.text.StringsKt;

import org.joda.time.DateTime;

public final class DateTimeDisplayFormatter implements DateFormatter {
    @Override
    public String format(DateTime dateTime) {
        String datePart = TimeFormatter.INSTANCE.formatDateTime("d.M.yyyy", dateTime);
        String trimmedDate = datePart != null ? StringsKt.trim(datePart).toString() : null;
        String timePart = TimeFormatter.INSTANCE.formatDateTime("HH:mm", dateTime);
        // Day and month are not zero-padded. If either formatter call returns null, concatenation
        // writes the word null in that slot, giving e.g. "null | 14:05".
        return trimmedDate + " | " + (timePart != null ? StringsKt.trim(timePart).toString() : null);
    }
}
