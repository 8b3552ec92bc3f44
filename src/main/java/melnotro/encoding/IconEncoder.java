package melnotro.encoding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the icon value that LinkItem.LinkItemWithIcon holds from an icon name: the value is the String itself
 * (see melnotro.icon.Icon).
 */
public final class IconEncoder {

    private IconEncoder() {
    }

    public static String wrap(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }
}
