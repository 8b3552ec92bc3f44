package melnotro.icon;

import kotlin.jvm.internal.Intrinsics;

/**
 * An icon name held as a plain String (LinkItem.LinkItemWithIcon keeps the String itself); these are the helpers
 * LinkItem compares, hashes and prints it through.
 */
public final class Icon {

    private Icon() {
    }

    public static boolean equalsValue(String value, String other) {
        return Intrinsics.areEqual(value, other);
    }

    public static int hashCodeValue(String value) {
        return value.hashCode();
    }

    public static String toStringValue(String value) {
        return "Icon(value=" + value + ")";
    }
}
