package app.util;

import android.os.Bundle;

import melnotro.mz.m;

public final class BundleUtilsKt {
    /**
     * Returns null only when the key is absent, so a stored 0 stays distinguishable.
     */
    public static final Integer getIntOrNull(Bundle bundle, String key) {
        m.l(bundle, "<this>");
        m.l(key, "key");
        if (bundle.containsKey(key)) {
            return Integer.valueOf(bundle.getInt(key));
        }
        return null;
    }
}
