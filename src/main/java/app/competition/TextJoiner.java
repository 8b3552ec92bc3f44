package app.competition;

import kotlin.jvm.internal.Intrinsics;

public final class TextJoiner {
    private static final String WIDE_JOINT = " / ";

    // Joins the first two texts with the third; a missing text (null, empty or "null") is left out.
    static final String join(String separator, String second, String value) {
        boolean hasSeparator = hasValue(separator);
        boolean hasSecond = hasValue(second);
        // Both present gives separator + value + second, e.g. ("A", "B", " / ") gives "A / B"; a
        // lone separator is returned unchanged.
        String result = separator;
        if (hasSeparator && hasSecond) {
            result = result + value + second;
        } else if (!hasSeparator) {
            result = hasSecond ? second : "";
        }
        return result;
    }

    private static final boolean hasValue(String v) {
        // The literal text "null" also counts as missing.
        boolean value = null == v || v.length() == 0;
        return (value ^ true) && !Intrinsics.areEqual(v, "null");
    }
}
