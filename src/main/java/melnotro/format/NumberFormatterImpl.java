/*
 * Formats numbers in a locale built from the brand's language. Integers keep that locale's
 * grouping. Amounts are rounded half-up to the digit count from FractionDigits, then
 * normalizeDecimal rewrites them as plain digits with '.' as the decimal point. Each call makes a
 * fresh NumberFormat, so calls share no formatter state.
 */
package melnotro.format;

import fortuna.core.numberFormat.presentation.FractionDigits;

import app.brand.BrandLoader;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class NumberFormatterImpl implements NumberFormatter {
    public final Locale locale;

    public NumberFormatterImpl(BrandLoader brandLoader) {
        Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
        // Only the language is used, so the locale has no country part.
        this.locale = new Locale(brandLoader.loadBrand().getLanguage());
    }

    @Override
    public String formatAmount(double amount, FractionDigits fractionDigits, boolean keepTrailingZeros) {
        Intrinsics.checkNotNullParameter(fractionDigits, "fractionDigits");
        int fractionDigitCount = fractionDigitCount(fractionDigits);
        NumberFormat numberFormatInstance = NumberFormat.getInstance(this.locale);
        numberFormatInstance.setMaximumFractionDigits(fractionDigitCount);
        // With keepTrailingZeros false, trailing zeros are dropped: 1.5 with TWO formats as 1.50
        // when keepTrailingZeros is true and as 1.5 otherwise.
        numberFormatInstance.setMinimumFractionDigits(keepTrailingZeros ? fractionDigitCount : 0);
        // Halves round away from zero: 0.125 with TWO becomes 0.13, not the 0.12 that the default
        // half-even mode would give.
        numberFormatInstance.setRoundingMode(RoundingMode.HALF_UP);
        Intrinsics.checkNotNullExpressionValue(numberFormatInstance, "getInstance(locale).appl…ingMode.HALF_UP\n        }");
        String formatted = numberFormatInstance.format(amount);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(amount)");
        return normalizeDecimal(formatted);
    }

    @Override
    public String formatInteger(int value) {
        NumberFormat numberFormatInstance = NumberFormat.getInstance(this.locale);
        Intrinsics.checkNotNullExpressionValue(numberFormatInstance, "getInstance(locale)");
        // Unlike formatAmount, the result is not normalized, so the locale's grouping separators
        // remain.
        String formatted = numberFormatInstance.format(Integer.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(value)");
        return formatted;
    }

    // Turns the locale's decimal separator into '.' and drops the other separators.
    public final String normalizeDecimal(String text) {
        String trimmed = StringsKt.trim(text).toString();
        String dotted = kotlin.text.StringsKt.replace(trimmed, ",", ".", false);
        // Replacing ',' with '.' keeps every character in place, so this index is also valid in
        // dotted. For example, with a '.' decimal locale, "1,234.5" becomes "1.234.5" and the
        // separator sits at index 5. "1.234" without dots has length 4, so '.' goes back at 4 in
        // "12345", giving "1234.5".
        int separatorIndex = trimmed.lastIndexOf(DecimalFormatSymbols.getInstance(this.locale).getDecimalSeparator());
        // With no decimal separator, every comma and dot is taken as grouping and removed, so
        // "1,234" gives "1234".
        if (separatorIndex < 0) {
            return kotlin.text.StringsKt.replace(dotted, ".", "", false);
        }
        // The insert position is the decimal separator's index minus the dots removed before it.
        int insertIndex = kotlin.text.StringsKt.replace(dotted.substring(0, separatorIndex), ".", "", false).length();
        List mutableList = StringsKt.toMutableList(kotlin.text.StringsKt.replace(dotted, ".", "", false));
        mutableList.add(insertIndex, '.');
        return StringsKt.trim(CollectionsKt.joinToString(mutableList, "", "", "", -1, "...", null)).toString();
    }

    public final int fractionDigitCount(FractionDigits fractionDigits) {
        // Starts at 1 so ONE needs no assignment; any unlisted constant throws
        // NoWhenBranchMatchedException.
        int count = 1;
        switch (fractionDigits) {
            case ZERO:
                count = 0;
                break;
            case ONE:
                break;
            case TWO:
                count = 2;
                break;
            case THREE:
                count = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return count;
    }
}
