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

    /**
     * Only the brand's language is used and no country is set, so separators follow that
     * language's default conventions.
     */
    public NumberFormatterImpl(BrandLoader brandLoader) {
        Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
        this.locale = new Locale(brandLoader.loadBrand().getLanguage());
    }

    @Override
    public String formatAmount(double d2, FractionDigits fractionDigits, boolean z) {
        Intrinsics.checkNotNullParameter(fractionDigits, "fractionDigits");
        int fractionDigitCount = fractionDigitCount(fractionDigits);
        NumberFormat numberFormatInstance = NumberFormat.getInstance(this.locale);
        numberFormatInstance.setMaximumFractionDigits(fractionDigitCount);
        // With z false, trailing zeros are dropped: 1.5 with TWO formats as 1.50 when z is true
        // and as 1.5 otherwise.
        numberFormatInstance.setMinimumFractionDigits(z ? fractionDigitCount : 0);
        // HALF_UP replaces NumberFormat's default HALF_EVEN, so 0.125 with TWO rounds to 0.13
        // instead of 0.12.
        numberFormatInstance.setRoundingMode(RoundingMode.HALF_UP);
        Intrinsics.checkNotNullExpressionValue(numberFormatInstance, "getInstance(locale).appl…ingMode.HALF_UP\n        }");
        String strFormat = numberFormatInstance.format(d2);
        Intrinsics.checkNotNullExpressionValue(strFormat, "format.format(amount)");
        return normalizeDecimal(strFormat);
    }

    @Override
    public String formatInteger(int i4) {
        NumberFormat numberFormatInstance = NumberFormat.getInstance(this.locale);
        Intrinsics.checkNotNullExpressionValue(numberFormatInstance, "getInstance(locale)");
        String strFormat = numberFormatInstance.format(Integer.valueOf(i4));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format.format(value)");
        return strFormat;
    }

    // Turns the locale's decimal separator into '.' and drops the other separators.
    public final String normalizeDecimal(String str) {
        String strTrim = StringsKt.trim(str).toString();
        String strReplace = kotlin.text.StringsKt.replace(strTrim, ",", ".", false);
        int iIndexOf$default = strTrim.lastIndexOf(DecimalFormatSymbols.getInstance(this.locale).getDecimalSeparator());
        if (iIndexOf$default < 0) {
            return kotlin.text.StringsKt.replace(strReplace, ".", "", false);
        }
        // The insert position is the decimal separator's index minus the dots removed before it.
        int iInsert = kotlin.text.StringsKt.replace(strReplace.substring(0, iIndexOf$default), ".", "", false).length();
        List mutableList = StringsKt.toMutableList(kotlin.text.StringsKt.replace(strReplace, ".", "", false));
        mutableList.add(iInsert, '.');
        return StringsKt.trim(CollectionsKt.joinToString(mutableList, "", "", "", -1, "...", null)).toString();
    }

    /**
     * Maps the enum to a digit count from 0 to 3; ONE keeps the initial value 1.
     */
    public final int fractionDigitCount(FractionDigits fractionDigits) {
        int i4 = 1;
        switch (fractionDigits) {
            case ZERO:
                i4 = 0;
                break;
            case ONE:
                break;
            case TWO:
                i4 = 2;
                break;
            case THREE:
                i4 = 3;
                break;
            // Any other FractionDigits constant throws here instead of getting a count.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i4;
    }
}
