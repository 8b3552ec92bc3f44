package app.editor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Calendar;

/**
 * Validates a birth date given as separate decimal strings for day, month and year.
 */
public final class BirthDateValidator {

    // Rejects parts with a leading zero, months above 12, days above 31 and years after the current one or before 1880.
    public final boolean isValidDate(String birthDay, String birthMonth, String birthYear) {
        Intrinsics.checkNotNullParameter(birthDay, "birthDay");
        Intrinsics.checkNotNullParameter(birthMonth, "birthMonth");
        Intrinsics.checkNotNullParameter(birthYear, "birthYear");
        // Integer.parseInt throws NumberFormatException for empty or non-digit parts, and nothing
        // here catches it, so callers must pass digits only.
        return (StringsKt.startsWith(birthDay, "0", false) || StringsKt.startsWith(birthMonth, "0", false) || StringsKt.startsWith(birthYear, "0", false) || Integer.parseInt(birthMonth) > 12 || Integer.parseInt(birthDay) > 31 || Calendar.getInstance().get(1) < Integer.parseInt(birthYear) || Integer.parseInt(birthYear) < 1880) ? false : true;
    }

    /**
     * True once the 18th birthday has been reached today, using the default time zone and locale
     * of Calendar.getInstance().
     */
    public final boolean isAdult(String birthDay, String birthMonth, String birthYear) {
        Intrinsics.checkNotNullParameter(birthDay, "birthDay");
        Intrinsics.checkNotNullParameter(birthMonth, "birthMonth");
        Intrinsics.checkNotNullParameter(birthYear, "birthYear");
        int year = Integer.parseInt(birthYear);
        int month = Integer.parseInt(birthMonth);
        int day = Integer.parseInt(birthDay);
        Calendar birthDate = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1; a lenient Calendar rolls over day 31 of
        // month 2 into the following month.
        birthDate.set(year, month - 1, day, 0, 0);
        Calendar now = Calendar.getInstance();
        // Calendar fields: 1 is YEAR, 2 is MONTH, 5 is DAY_OF_MONTH; one year less if this year's birthday is still ahead.
        int age = now.get(1) - birthDate.get(1);
        if (birthDate.get(2) > now.get(2) || (birthDate.get(2) == now.get(2) && birthDate.get(5) > now.get(5))) {
            age--;
        }
        // Example: birth month 6, day 15; on month 6, day 14 eighteen years later age is 17, so
        // false; on day 15 it is 18.
        return age >= 18;
    }
}
