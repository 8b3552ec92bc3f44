/*
 * Static helpers that treat a long's 64 bits as unsigned for comparison, conversion to double and
 * text.
 */
package melnotro.yy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class m {
    public static final int a(long first, long second) {
        // Flipping the sign bit maps unsigned order onto signed order: -1 becomes Long.MAX_VALUE
        // and 1 becomes Long.MIN_VALUE + 1, so -1 compares above 1.
        return Intrinsics.compare(first ^ Long.MIN_VALUE, second ^ Long.MIN_VALUE);
    }

    public static final double b(long value) {
        // The upper 53 bits are scaled back by 2048 and the low 11 bits added, which avoids a
        // negative signed conversion.
        return (((double) (value >>> 11)) * 2048.0d) + ((double) (value & 2047));
    }

    public static final String c(long value) {
        return d(value, 10);
    }

    public static final String d(long value, int radix) {
        if (value >= 0) {
            String text = Long.toString(value, CharsKt.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(text, "toString(this, checkRadix(radix))");
            return text;
        }
        // Unsigned division: shift first so the dividend is non-negative, then correct the remainder
        long radixLong = (long) radix;
        long quotient = ((value >>> 1) / radixLong) << 1;
        long remainder = value - quotient * radixLong;
        // For -1 in radix 10, the quotient starts at 1844674407370955160 and the remainder at 15,
        // so one correction gives 5 and 1844674407370955161.
        if (remainder >= radixLong) {
            remainder -= radixLong;
            quotient++;
        }
        String quotientText = Long.toString(quotient, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(quotientText, "toString(this, checkRadix(radix))");
        String remainderText = Long.toString(remainder, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(remainderText, "toString(this, checkRadix(radix))");
        // Joining the two parts works because the corrected remainder is below the radix and so is
        // a single digit.
        return quotientText + remainderText;
    }
}
