package melnotro.icon;

/**
 * An icon reference kept as its plain string (a Kotlin value class on the JVM): LinkItem.LinkItemWithIcon holds the
 * string and compares, hashes and prints it through these helpers.
 */
public final class Icon {
    private Icon() {
    }

    public static boolean equalsValue(String icon, String other) {
        return icon == null ? other == null : icon.equals(other);
    }

    public static int hashCodeValue(String icon) {
        return icon == null ? 0 : icon.hashCode();
    }

    public static String toStringValue(String icon) {
        return "Icon(value=" + icon + ')';
    }
}
