/*
 * Static helpers that treat a plain String as a wrapped value: wrap rejects null and returns the
 * string unchanged, and the equality, hash and text helpers work on the raw string.
 */
package app.jalvedor.encoding;

import kotlin.jvm.internal.Intrinsics;

public final class Base642 {
    public static String wrap(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    public static final boolean equalsValue(String a, String b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int hashCodeValue(String $this) {
        return $this.hashCode();
    }

    public static String toStringValue(String $this) {
        return "Base64(value=" + $this + ")";
    }
}
