/*
 * Reads an int from a Bundle as an Integer, or null when the key is absent.
 */
package app.util;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleUtilsKt {
    public static final Integer getIntOrNull(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Checking the key first separates a missing entry from a stored 0, which getInt alone
        // would also return.
        if (bundle.containsKey(key)) {
            return Integer.valueOf(bundle.getInt(key));
        }
        return null;
    }
}
